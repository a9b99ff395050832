/*
 * A single Function1 whose behaviour is picked by the kind fixed at construction. Depending on the
 * kind, invoke formats stack frames or lenses, extracts or negates range bounds and integers,
 * builds fade transitions, or draws onto a draw scope (a 3×3 grid, or a layered ring). Every kind
 * without its own case falls to the default branch, which treats the input as a PhysicalLens, so a
 * mismatched kind and input fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Range;
import android.widget.ImageView;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.collections.CollectionsKt;

public final class DispatchMapper implements Function1
{
    /**
     * Selects the branch in invoke; unmatched values, e.g. 4, 5, 10 or anything above 28, use the
     * default lens format.
     */
    public final int kind;

    @Override
    public final Object invoke(Object input)
    {
        switch (this.kind) {
            case 0: {
                StackTraceElement m = (StackTraceElement)input;
                return m.getMethodName() + ":" + m.getLineNumber();
            }
            case 1:
                return ((Range) input).getLower();
            case 2:
                // Negating the upper bound means ascending order on this value puts larger upper
                // bounds first; Range [15,30] yields 15 from case 1 and -30 here.
                return -((Number)((Range) input).getUpper()).intValue();
            case 3: {
                PhysicalLens k = (PhysicalLens) input;
                return k.id + "@" + String.format("%.2f", k.zoomRatio) + "×(x" + k.maxZoom + ")";
            }
            case 6:
                return AnimatedContentKt.togetherWith(Transitions.fadeIn(), Transitions.fadeOut());
            case 7:
                return AnimatedContentKt.togetherWith(Transitions.fadeIn(), Transitions.fadeOut());
            case 8:
                return Unit.INSTANCE;
            case 9: {
                DrawScope r = (DrawScope) input;
                // Grid colour uses alpha 0.35, and lines are 0.8 × density pixels wide.
                long i = ColorValue.withAlpha(0.35f, ColorValue.SRGB);
                float barWidth = r.getDensity() * 0.8f;

                // Offsets are packed as (x bits << 32) | (y bits); the size is packed the same way.
                for (int n = 1; n < 3; n++) {
                    float x = Float.intBitsToFloat((int) (PaintScope.size(r) >> 32)) * n / 3.0f;
                    // x goes in the high 32 bits and y in the low; masking y with 0xffffffffL
                    // stops sign extension of negative float bits from overwriting the x half.
                    long start = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
                    float height = Float.intBitsToFloat((int) (PaintScope.size(r) & 0xffffffffL));
                    long end = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
                    PaintScope.drawLine(r, i, start, end, barWidth, 496);
                }
                for (int n2 = 1; n2 < 3; n2++) {
                    float y = Float.intBitsToFloat((int) (PaintScope.size(r) & 0xffffffffL)) * n2 / 3.0f;
                    // Same layout with x fixed at 0 in the high half and y in the low half.
                    long start = Float.floatToRawIntBits(y) & 0xffffffffL | (long) Float.floatToRawIntBits(0.0f) << 32;
                    float width = Float.intBitsToFloat((int) (PaintScope.size(r) >> 32));
                    long end = Float.floatToRawIntBits(y) & 0xffffffffL | (long) Float.floatToRawIntBits(width) << 32;
                    PaintScope.drawLine(r, i, start, end, barWidth, 496);
                }
                return Unit.INSTANCE;
            }
            case 11:
                // Cases 11 and 12 both negate, e.g. 5 becomes -5; a null input fails on unboxing.
                return -(Integer)input;
            case 12:
                return -(Integer)input;
            case 13: {
                ValueHolder p2 = (ValueHolder)input;
                // getClass() throws NullPointerException on a null holder before value is read.
                p2.getClass();
                return p2.value;
            }
            case 15:
                return (Integer)input;
            case 17: {
                StateEntry entry = (StateEntry) input;
                PresetItem key = entry.key;
                Object value = entry.result.value;
                // A null result value is shown as "ok", so key K gives "K=ok" (key rendered by its
                // toString).
                Object shown = value == null ? "ok" : value;
                return key + "=" + shown;
            }
            case 18:
                return ((PersonPose)input).id;
            case 19: {
                ContentDrawScope u2 = (ContentDrawScope) input;
                long c = ColorValues.fromLong(4284104214L);
                // Content is drawn first so the three ring strokes overlay it.
                u2.drawContent();
                float a = PaintScope.toPx(u2, 4.0f);
                DrawScope scope = u2;
                // Despite the name, this is half the smaller side, i.e. the radius of the largest
                // inscribed circle; the outer 1px stroke sits 0.5px inside it to stay within
                // bounds.
                float centerX = PaintScope.minDimension(PaintScope.size(scope)) / 2.0f;
                // Radius of the middle band: it is centred a/2 inside the edge, and its width a
                // minus 1px fills the 4dp band between the two thin strokes.
                float n = centerX - a / 2.0f;
                PaintScope.drawCircle(u2, c, centerX - PaintScope.toPx(u2, 0.5f), 0L, StrokeStyle.create(PaintScope.toPx(u2, 1.0f), 0.0f, 0, 0, null, 30), 108);
                List size4 = CollectionsKt.listOf(new Object[] { ColorValue.box(ColorValues.fromLong(4294963657L)), ColorValue.box(Palette.ACCENT), ColorValue.box(Palette.BACKGROUND), ColorValue.box(ColorValues.fromLong(4287390756L)), ColorValue.box(Palette.BACKGROUND), ColorValue.box(Palette.ACCENT), ColorValue.box(ColorValues.fromLong(4294963657L)), ColorValue.box(Palette.ACCENT), ColorValue.box(ColorValues.fromLong(4294963657L)) });
                long k2 = PaintScope.center(scope);
                PaintScope.drawCircle(u2, PaintScope.sweepGradient(k2, size4),
                        n, 0L, StrokeStyle.create(a - PaintScope.toPx(u2, 1.0f), 0.0f, 0, 0, null, 30), 108);
                List size5 = CollectionsKt.listOf(new Object[] { ColorValue.box(ColorValue.withAlpha(0.75f, ColorValue.SRGB)), ColorValue.box(ColorValue.transparent()), ColorValue.box(ColorValue.withAlpha(0.25f, ColorValues.fromLong(4278190080L))) });
                // Inner thin stroke sits at the band's inner edge, (half side − a) + 0.5px.
                PaintScope.drawCircle(u2, PaintScope.radialGradient(size5),
                        PaintScope.toPx(u2, 0.5f) + (centerX - a), 0L, StrokeStyle.create(PaintScope.toPx(u2, 1.0f), 0.0f, 0, 0, null, 30), 108);
                return Unit.INSTANCE;
            }
            case 20: {
                ((ImageView) input).getClass();
                return Unit.INSTANCE;
            }
            case 26:
                // Cases 26 and 27 repeat cases 1 and 2.
                return ((Range) input).getLower();
            case 27:
                return -((Number)((Range) input).getUpper()).intValue();
            case 28:
                ((Integer)input).getClass();
                return Unit.INSTANCE;
            default:
                // Same as case 3 but without the maxZoom suffix.
                return ((PhysicalLens) input).id + "@" + String.format("%.2f", ((PhysicalLens) input).zoomRatio) + "×";
        }
    }

    public DispatchMapper(int kind)
    {
        this.kind = kind;
    }
}
