/*
 * Draws an arc-shaped logarithmic zoom dial into a DrawScope, or in mode 0 packs two float
 * differences into an integer offset. For drawing, the dial's circle centre lies far below the top
 * edge, so only a shallow top arc shows. Fine ticks step evenly in log space, preset values get
 * longer ticks with text labels, the two range ends get labels from DialRenderer, and an orange
 * centre line sits under the zoom text and a millimetre figure. Each mark's angle is proportional
 * to its log distance from the current value, so the current value always sits at the top centre.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;
import android.graphics.Paint;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Density;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * With a nonzero mode this draws a log-scale zoom dial and returns Unit; with mode 0 it returns a
 * boxed IntOffset instead.
 */
public final class LogScaleRulerDrawer implements Function1 {
    /**
     * Nonzero selects dial drawing; 0 selects the offset branch, where the four floats are only
     * used as two differences.
     */
    public final int mode;
    public final float minValue;
    public final float maxValue;
    public final float value;
    public final float offset;

    public LogScaleRulerDrawer(float minValue, float maxValue, float value, float offset, int mode) {
        this.mode = mode;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.value = value;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        float minValue = this.minValue;
        float value = this.value;

        if (this.mode != 0) {
            DrawScope drawScope = (DrawScope) obj;
            drawScope.getClass();
            // DrawScope size is packed in a long with the width's float bits in the upper 32 bits;
            // only the width is used to size the dial.
            int widthBits = (int) (PaintScope.size(drawScope) >> 32);
            float width = Float.intBitsToFloat(widthBits);
            float centerX = width / 2.0f;
            // A radius larger than the width, with the centre one radius below the top, gives a
            // shallow arc; e.g. width 1000 px gives radius 1180 and a centre at top + 1180.
            float radius = width * 1.18f;
            float top = PaintScope.toPx(drawScope, 66.0f);
            float centerY = top + radius;
            // Values below 0.01 are clamped before the log, so zero or negative values give no
            // -Infinity or NaN.
            float logValue = (float) Math.log(value < 0.01f ? 0.01f : value);
            float logMin = (float) Math.log(!(minValue < 0.01f) ? minValue : 0.01f);
            // The upper end is held at least 0.1% above minValue so the tick range is never empty;
            // e.g. min 1 and max 0.5 give a log taken of 1.001.
            float maxFloor = minValue * 1.001f;
            float maxValue = this.maxValue;
            float logMax = (float) Math.log(!(maxValue < maxFloor) ? maxValue : maxFloor);
            List presets = ListFactory.listOf(new Float[]{Float.valueOf(0.5f), Float.valueOf(0.6f), Float.valueOf(0.8f), Float.valueOf(1.0f), Float.valueOf(2.0f), Float.valueOf(3.0f), Float.valueOf(5.0f), Float.valueOf(8.0f), Float.valueOf(10.0f), Float.valueOf(15.0f), Float.valueOf(20.0f), Float.valueOf(30.0f), Float.valueOf(50.0f), Float.valueOf(60.0f), Float.valueOf(100.0f), Float.valueOf(120.0f)});
            // Sixteen fine ticks per doubling: each step is ln 2 / 16 ≈ 0.0433.
            float logStep = ((float) Math.log(2.0d)) / 16.0f;
            // The small epsilon keeps float rounding from dropping the last tick.
            for (float tick = logMin; tick <= logMax + 1.0E-4f; tick += logStep) {
                // 0.4 radians per unit of natural log, drawn only within ±1.02 rad; e.g. value 2
                // and a tick at ln 4 give 0.4 × ln 2 ≈ 0.277 rad.
                float angle = 0.4f * (tick - logValue);
                if (Math.abs(angle) <= 1.02f) {
                    DialRenderer.drawTickMark(drawScope, centerX, centerY, radius, angle, PaintScope.toPx(drawScope, 6.0f), PaintScope.toPx(drawScope, 1.2f), of0.c(0.45f, DialRenderer.colorDimWhite));
                }
            }
            for (Number number : (List<Number>) presets) {
                float floatValue = number.floatValue();
                // Presets outside [minValue, maxValue], with 0.001 slack, are skipped.
                if (!(floatValue < minValue - 0.001f) && !(floatValue > maxValue + 0.001f)) {
                    float labelAngle = 0.4f * (((float) Math.log(floatValue)) - logValue);
                    // For ordinary numbers this is abs(labelAngle) <= 1.02, the same window as the
                    // fine ticks.
                    if ((Math.abs(labelAngle) > 1.02f ? 1 : (Math.abs(labelAngle) == 1.02f ? 0 : -1)) <= 0) {
                        DialRenderer.drawTickMark(drawScope, centerX, centerY, radius, labelAngle, PaintScope.toPx(drawScope, 13.0f), PaintScope.toPx(drawScope, 2.0f), DialRenderer.colorWhite);
                        // Labels sit 24 dp inside the arc on the same angle: sin gives the
                        // sideways shift, cos the height, and the result is moved 8 dp down.
                        float labelRadius = radius - PaintScope.toPx(drawScope, 24.0f);
                        double angleRad = labelAngle;
                        float labelX = (((float) Math.sin(angleRad)) * labelRadius) + centerX;
                        float labelBaseY = centerY - (labelRadius * ((float) Math.cos(angleRad)));
                        float labelY = labelBaseY + PaintScope.toPx(drawScope, 8.0f);
                        String label = DialRenderer.formatValue(floatValue);
                        float labelSize = TextUnits.toPx(drawScope, TextUnitKt.getSp(11));
                        long labelColor = DialRenderer.colorDimWhite;
                        Paint.Align align = Paint.Align.CENTER;
                        DialRenderer.drawCenteredText(drawScope, label, labelX, labelY, labelSize, labelColor, false);
                    }
                }
            }
            float offset = this.offset;
            // Each range end is labelled at its own log position with its raw value.
            DialRenderer.drawScaleLabel(drawScope, centerX, centerY, radius, logMin, logValue, minValue, offset);
            DialRenderer.drawScaleLabel(drawScope, centerX, centerY, radius, logMax, logValue, maxValue, offset);
            long accentColor = DialRenderer.colorOrange;
            float lineTopY = top - PaintScope.toPx(drawScope, 4.0f);
            // Line ends are packed as float bits, x in the upper 32 bits and y in the lower 32,
            // the same layout as the size read above.
            long startXBits = (long) Float.floatToRawIntBits(centerX) << 32;
            long startYBits = Float.floatToRawIntBits(lineTopY) & 4294967295L;
            float lineBottomY = PaintScope.toPx(drawScope, 13.0f) + top;
            // Vertical line at the dial centre
            PaintScope.drawLine(drawScope, accentColor, startXBits | startYBits, ((long) Float.floatToRawIntBits(centerX) << 32) | (Float.floatToRawIntBits(lineBottomY) & 4294967295L), PaintScope.toPx(drawScope, 2.5f), 496);
            // The millimetre figure is offset times the zoom value, rounded; e.g. offset 26 and
            // value 2 give ≈52mm.
            int mm = MathUtils.roundToInt(offset * value);
            String valueText = DialRenderer.formatValue(value);
            String zoomLabel = CompositionStrings.appendSuffix(valueText, "×");
            float zoomLabelY = top - PaintScope.toPx(drawScope, 14.0f);
            float zoomTextSize = TextUnits.toPx(drawScope, TextUnitKt.getSp(24));
            Paint.Align align2 = Paint.Align.CENTER;
            DialRenderer.drawCenteredText(drawScope, zoomLabel, centerX, zoomLabelY, zoomTextSize, accentColor, true);
            DialRenderer.drawCenteredText(drawScope, CompositionStrings.wrapNumber(mm, "≈", "mm"), centerX, top - PaintScope.toPx(drawScope, 40.0f), TextUnits.toPx(drawScope, TextUnitKt.getSp(11)), DialRenderer.colorDimWhite, false);
        } else {
            // Each difference is truncated toward zero to an int before packing; e.g. minValue
            // 10.7 and maxValue 3 give x = 7.
            float offset = this.offset;
            float maxValue = this.maxValue;
            ((Density) obj).getClass();
            // Packs both differences as 32-bit ints into one long
            return OffsetValues.intOffset(((long) (int) (minValue - maxValue) << 32) | ((int) (value - offset) & 4294967295L));
        }
        return unit;
    }
}
