/*
 * Draws a camera dial: helpers format values and draw centred text, radial ticks and "mm" labels
 * placed on a circular arc around a centre point. dialLayout emits a full-width Compose box
 * holding a canvas. The canvas's draw lambda is a LogScaleRulerDrawer that is remembered across
 * recompositions and rebuilt only when one of four dial values changes. When it has a restart
 * scope, dialLayout registers itself to be rerun with the same arguments.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;
import android.graphics.Paint;
import android.graphics.Typeface;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class DialRenderer {

    /**
     * Colour constants shared by the dial drawing code; colorOrange is the base colour for scale
     * labels.
     */
    public static final long colorOrange = ColorValues.fromLong(4294937088L);
    public static final long colorWhite = ColorValues.fromLong(4294967295L);
    public static final long colorDimWhite = ColorValues.fromLong(3019898879L);

    /**
     * Values below 1 keep one decimal with trailing zeros stripped, and an empty result becomes
     * "0". From 1 up, the value is rounded to tenths and whole numbers drop the decimal. Example:
     * 2.0 gives 20 and so "2"; 2.46 gives 25 and so "2.5".
     */
    public static final String formatValue(float value) {
        if (value < 1.0f) {
            String str = String.format(Locale.US, "%.1f",
                    Arrays.copyOf(new Object[]{Float.valueOf(value)}, 1));
            String s = StringChecks.stripTrailing(str, "0");
            if (s.length() == 0) {
                return "0";
            }
            return s;
        }
        int intVal = MathUtils.roundToInt(10.0f * value);
        return (intVal % 10 == 0) ? String.valueOf(intVal / 10) : String.format(Locale.US, "%.1f",
                Arrays.copyOf(new Object[]{Float.valueOf(value)}, 1));

    }

    /**
     * A new anti-aliased Paint is made on each call, and the text goes straight to the native
     * canvas, centred horizontally on x with y as the baseline.
     */
    public static final void drawCenteredText(DrawScope drawScope, String text, float x, float y, float textSize, long color, boolean bold) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ColorValues.toArgb(color));
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        if (bold) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        AndroidCanvas_androidKt.getNativeCanvas(drawScope.getDrawContext().getCanvas()).drawText(text, x, y, paint);
    }


    /**
     * The angle is in radians, clockwise from straight up: x grows with sin and y shrinks with
     * cos, so angle 0 gives a vertical tick at the top. The tick runs inward from radius by
     * length, and both ends are packed with x in the high 32 bits and y in the low 32 bits.
     */
    public static final void drawTickMark(DrawScope drawScope, float centerX, float centerY, float radius, float angle, float length, float strokeWidth, long strokeColor) {
        double angleRadians = angle;
        float sin = (float) Math.sin(angleRadians); // X-axis component
        float cos = (float) Math.cos(angleRadians); // Y-axis component

        // Outer end of the tick, packed as (x, y)
        long start = (long) Float.floatToRawIntBits(radius * sin + centerX) << 32
                | Float.floatToRawIntBits(centerY - radius * cos) & 0xffffffffL;

        // Inner end of the tick
        float innerRadius = radius - length;

        // Draw the line
        PaintScope.drawLine(
                drawScope,
                strokeColor,
                start,
                (long) Float.floatToRawIntBits(sin * innerRadius + centerX) << 32
                        | Float.floatToRawIntBits(centerY - innerRadius * cos) & 0xffffffffL,
                strokeWidth,
                496
        );
    }


    public static final void drawScaleLabel(DrawScope drawScope, float centerX, float centerY, float radius, float tickPosition,
                                                      float currentPosition, float scale, float tickValue) {
        float displacement = tickPosition - currentPosition;
        // Each unit between tick and current position turns the label 0.4 rad, and labels beyond
        // 1.02 rad either side are skipped. Example: a tick 2 units away sits at 0.8 rad and is
        // drawn; one 3 units away would be at 1.2 rad and is not.
        float normalizedAngle = displacement * 0.4f;
        if (Math.abs(normalizedAngle) > 1.02f) return;

        float paddingPx = PaintScope.toPx(drawScope, 44.0f); // Distance from the dial edge
        float radiusFromCenter = radius - paddingPx;
        double angleRadians = normalizedAngle;
        float xPos = (float) Math.sin(angleRadians) * radiusFromCenter + centerX;
        float yPos = centerY - radiusFromCenter * (float) Math.cos(angleRadians);
        float verticalOffset = PaintScope.toPx(drawScope, 8.0f); // Offset label slightly below the computed point

        // Format the label (e.g., "5mm")
        String label = MathUtils.roundToInt(tickValue * scale) + "mm";
        float textSizePx = TextUnits.toPx(drawScope, TextUnitKt.getSp(10));
        long color = of0.c(0.85f, colorOrange);

        drawCenteredText(drawScope, label, xPos, verticalOffset + yPos, textSizePx, color, false);

    }


    /**
     * Emits a box that fills the width of the given modifier with height 160, with a canvas
     * covering it that is drawn from the four dial values.
     */
    public static final void dialLayout(float cameraControlValue, float dialRange, float startAngle, float minValue, Modifier measureBlock, Composer composer, int i) {
        composer.startRestartGroup(-769735326);
        // Determine the dirty state of the parameters
        int dirtyFlags = i | (composer.changed(cameraControlValue) ? 4 : 2) |
                (composer.changed(dialRange) ? 32 : 16) |
                (composer.changed(startAngle) ? 256 : 128) |
                (composer.changed(minValue) ? 2048 : 1024) |
                (composer.changed(measureBlock) ? 16384 : 8192);

        // Each parameter sets one bit when changed and a neighbouring bit when unchanged (4/2,
        // 32/16, 256/128, 2048/1024, 16384/8192). The body runs unless all five carry the
        // unchanged bit; otherwise the group is skipped.
        if (composer.shouldExecute((dirtyFlags & 9363) != 9362, dirtyFlags & 1)) {
            Modifier sizeModifier = Sizes.height(Sizes.fillMaxWidth(measureBlock, 1.0f), 160.0f);

            // Set the default box measure policy
            MeasurePolicy layoutFactory = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getBottomStart(), false);
            int compositeHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap layer = composer.getCurrentCompositionLocalMap();

            // Materialize the composed modifier
            Modifier composedModifier = ComposedModifierKt.materializeModifier(composer, sizeModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // A layout node is created while the composer is inserting; on recomposition the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            // Reconcile the layout node's properties
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), layoutFactory);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), layer);
            NodeUpdater.update(composer, compositeHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            NodeUpdater.apply(composer, NodeSetters.onAttach);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), composedModifier);

            Modifier fillModifier = Sizes.fillMaxSize(Modifier.Companion);

            // Recreate the drawer when any of the dial values changed
            boolean shouldRecalculate = (dirtyFlags & 14) == 4 | (dirtyFlags & 112) == 32 | (dirtyFlags & 896) == 256 | (dirtyFlags & 7168) == 2048;
            // The drawer is rebuilt when one of the four dial values is marked changed or nothing
            // is remembered yet; a change to the modifier alone keeps the old drawer.
            Object rememberedValue = composer.rememberedValue();
            if (shouldRecalculate || rememberedValue == Composer.Companion.getEmpty()) {
                LogScaleRulerDrawer ruleDrawer = new LogScaleRulerDrawer(cameraControlValue, dialRange, startAngle, minValue, 1);
                composer.updateRememberedValue(ruleDrawer);
                rememberedValue = ruleDrawer;
            }
            CanvasKt.Canvas(fillModifier, (Function1) rememberedValue, composer, 6);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        // A non-null restart scope gets a DialLayoutBlock holding the same arguments, so the
        // runtime can rerun this function by itself.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new DialLayoutBlock(cameraControlValue, dialRange, startAngle, minValue, i, measureBlock));
        }
    }


}
