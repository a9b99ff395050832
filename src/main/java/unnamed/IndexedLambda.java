/*
 * One Function1 class whose constructor index picks which small callback invoke runs. The
 * callbacks include a sheet-visibility predicate and formatters that turn bytes, floats and int
 * pairs into display text. Others are getters for preset names and text, setters that copy
 * Animatable values into ImageEditorState, a release hook, and a draw routine that paints a bitmap
 * to the right of a movable split line with a divider and a handle. Because index is final, each
 * instance always runs the same branch. Indexes without their own case fall to the default
 * percentage formatter, which needs a Float argument.
 */
package unnamed;

import kotlin.math.MathKt;
import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.SheetValue;
import kotlin.Unit;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import java.util.Arrays;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class IndexedLambda implements Function1 {
    /**
     * Fixed at construction; it selects the switch branch in invoke.
     */
    public final int index;

    public IndexedLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0) {
        int index = this.index;
        boolean defaultResult = false;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            // Returns true for every sheet state except Hidden, so it reports whether the sheet is
            // showing at all.
            case 1:
                {
                    SheetValue state = (SheetValue) p0;
                    return state != SheetValue.Hidden ? true : defaultResult;
                }
            case 2:
                {
                    // Stores the chosen pose id and moves the phase to Ready. Both are static
                    // state on Telemetry.
                    String text = (String) p0;
                    Telemetry dialogState = Telemetry.INSTANCE;
                    Telemetry.selectedPoseId.setValue(text);
                    Telemetry.setPhase(CameraStage.Ready);
                    return unit;
                }
            case 3:
                {
                    // Two-digit lowercase hex. For example, 10 gives "0a". A negative Byte such as
                    // -1 gives "ff", because Java's Formatter adds 2^8 to negative Byte values for
                    // %x.
                    Object[] formatArgs = new Object[1];
                    Byte value = (Byte) p0;
                    formatArgs[0] = value;
                    return String.format("%02x", Arrays.copyOf(formatArgs, 1));
                }
            case 4:
                {
                    Preset entry = (Preset) p0;
                    return entry.name;
                }
            case 5:
                {
                    ListEntry entry = (ListEntry) p0;
                    String detail = entry.detail;
                    String description = entry.description;
                    // Builds one line: "- " and the name, then detail between the first two
                    // escaped characters, then the third escaped character and the description.
                    return HelperMethods.builderOf("- ", entry.name, "\uff08", detail, "\uff09\uff1a").append(description).toString();
                }
            case 7:
                {
                    // Draws nothing and just returns Unit while previewBitmap is null.
                    DrawScope scope = (DrawScope) p0;
                    ImageEditorState editorState = ImageEditorState.INSTANCE;
                    Bitmap value = (Bitmap) ImageEditorState.previewBitmap.getValue();
                    if (value != null) {
                        // The size is a packed long: the high 32 bits hold the width's float bits
                        // and the low 32 bits hold the height's.
                        float width = Float.intBitsToFloat((int) (PaintScope.size(scope) >> 32));
                        float height = Float.intBitsToFloat((int) (PaintScope.size(scope) & 0xffffffffL));
                        // Clamped to [0, width]. With width 1000 and splitFraction 0.5, splitX is
                        // 500. A fraction of 1.3 would give 1000.
                        float splitX = RangesKt.coerceIn(ImageEditorState.splitFraction.getFloatValue() * width, 0.0F, width);
                        // Handle width is 3.5% of the width, kept between the px values of 12 and
                        // 22. For example, with bounds of 24 and 44 px and width 1000, 35 lies
                        // inside and is kept.
                        float handleSize = RangesKt.coerceIn(0.035F * width, PaintScope.toPx(scope, 12.0F), PaintScope.toPx(scope, 22.0F));
                        DrawContext drawContext = scope.getDrawContext();
                        long previousSize = PaintScope.contextSize(drawContext);
                        // The canvas is saved before clipping so that the restore below removes
                        // the clip. Without it, the divider and the handle drawn afterwards would
                        // also be cut off left of splitX.
                        drawContext.getCanvas().save();
                        try {
                            // 只在分割线右侧绘制图像
                            PaintScope.clipRect(drawContext, splitX, 0.0F, width, height, 1);
                            // The destination size packs (int)width into the high 32 bits and
                            // (int)height into the low 32 bits. The bitmap is stretched over the
                            // whole area, and the clip leaves only the part right of splitX
                            // visible.
                            PaintScope.drawImage(scope, AndroidImageBitmap_androidKt.asImageBitmap(value), 0L, 0L, 0L,
                                    (long) (int) width << 32 | (int) height & 0xffffffffL, 0.0F, null,
                                    0, 998);
                        } catch (Throwable e) {
                            // On any throwable, the canvas and context size are reset through the
                            // helper before rethrowing, so a failed draw does not leave the clip
                            // active for later drawing.
                            HelperMethods.restoreAfterError(drawContext, previousSize);
                            throw e;
                        }
                        drawContext.getCanvas().restore();
                        PaintScope.setContextSize(drawContext, previousSize);
                        float halfLine = 0.45F * handleSize;
                        // The divider is skipped when the split lies within half a pixel of either
                        // edge, where it would be drawn partly off-canvas.
                        if (splitX > 0.5F && splitX < width - 0.5F) {
                            // Three stops with alpha 0, 0.1 and 0 make a soft line that peaks at
                            // splitX. With splitX 500 and halfLine 15.75, it spans x 484.25 to
                            // 515.75.
                            Object[] lineColors = new Object[3];
                            long lineColor = ColorValue.SRGB;
                            long color1 = ColorValue.withAlpha(0.0F, lineColor);
                            lineColors[0] = ColorValue.box(color1);
                            long color2 = ColorValue.withAlpha(0.1F, lineColor);
                            lineColors[1] = ColorValue.box(color2);
                            long color3 = ColorValue.withAlpha(0.0F, lineColor);
                            lineColors[2] = ColorValue.box(color3);
                            List list = CollectionsKt.listOf(lineColors);
                            float lineStart = splitX - halfLine;
                            // Top-left is (lineStart, 0) and the size is (2 × halfLine, height),
                            // each packed as float bits with x high and y low.
                            PaintScope.fillRect(scope, GradientBrush.horizontalGradient(list, lineStart, splitX + halfLine, 8),
                                    (long) Float.floatToRawIntBits(lineStart) << 32
                                    | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                                    (long) Float.floatToRawIntBits(halfLine * 2.0F) << 32
                                    | Float.floatToRawIntBits(height) & 0xffffffffL, 0.0F, null, 120);
                        }
                        float handleX = RangesKt.coerceIn(splitX, -handleSize, width + handleSize);
                        // Five stops with alpha rising to 0.03 at the centre and falling back to 0
                        // give a faint glow across the handle. The centre stop uses a separate
                        // fixed color.
                        Object[] glowColors = new Object[5];
                        long glowColor = ColorValue.SRGB;
                        long color1 = ColorValue.withAlpha(0.0F, glowColor);
                        glowColors[0] = ColorValue.box(color1);
                        long color2 = ColorValue.withAlpha(0.026F, glowColor);
                        glowColors[1] = ColorValue.box(color2);
                        long color3 = ColorValue.withAlpha(0.03F, ColorKt.Color(4294957211L));
                        glowColors[2] = ColorValue.box(color3);
                        long color4 = ColorValue.withAlpha(0.018F, glowColor);
                        glowColors[3] = ColorValue.box(color4);
                        long color5 = ColorValue.withAlpha(0.0F, glowColor);
                        glowColors[4] = ColorValue.box(color5);
                        List list = CollectionsKt.listOf(glowColors);
                        float halfHandle = handleSize / 2.0F;
                        float handleStart = handleX - halfHandle;
                        Brush brush = GradientBrush.horizontalGradient(list, handleStart, handleX + halfHandle, 8);
                        long startBits = Float.floatToRawIntBits(handleStart);
                        // The top sits at -1% of the height, and the height is 102% of it, so the
                        // handle overhangs both edges. For height 800, it runs from y -8 to y 808.
                        long topLeft = Float.floatToRawIntBits(-height * 0.01F) & 0xffffffffL | startBits << 32;
                        long sizeBits = Float.floatToRawIntBits(handleSize);
                        long handleRect = Float.floatToRawIntBits(height * 1.02F) & 0xffffffffL | sizeBits << 32;
                        // The corner radius is 0.55 of the handle width, larger than half of it
                        // (19.25 against 17.5 for a 35 px handle).
                        float radius = handleSize * 0.55F;
                        PaintScope.fillRoundRect(scope, brush, topLeft, handleRect,
                                (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL,
                                null, 240);
                    }
                    return unit;
                }
            case 8:
                {
                    // Cases 8 to 15 read the animation's current value as a Number and push it
                    // into ImageEditorState. Cases 8 and 10 both write mainLevel.
                    Animatable animation = (Animatable) p0;
                    ImageEditorState editorState = ImageEditorState.INSTANCE;
                    float floatValue = ((Number) animation.getValue()).floatValue();
                    ImageEditorState.mainLevel.setFloatValue(floatValue);
                    return unit;
                }
            case 9:
                {
                    Animatable animation = (Animatable) p0;
                    ImageEditorState editorState = ImageEditorState.INSTANCE;
                    float floatValue = ((Number) animation.getValue()).floatValue();
                    ImageEditorState.sideLevel.setFloatValue(floatValue);
                    return unit;
                }
            case 10:
                {
                    Animatable animation = (Animatable) p0;
                    ImageEditorState editorState = ImageEditorState.INSTANCE;
                    float floatValue = ((Number) animation.getValue()).floatValue();
                    ImageEditorState.mainLevel.setFloatValue(floatValue);
                    return unit;
                }
            case 11:
                {
                    Animatable animation = (Animatable) p0;
                    ImageEditorState editorState = ImageEditorState.INSTANCE;
                    // Cases 11 and 12 go through updateLevel and updateBalance rather than setting
                    // a state field directly.
                    ImageEditorState.updateLevel(((Number) animation.getValue()).floatValue());
                    return unit;
                }
            case 12:
                {
                    Animatable animation = (Animatable) p0;
                    ImageEditorState editorState = ImageEditorState.INSTANCE;
                    ImageEditorState.updateBalance(((Number) animation.getValue()).floatValue());
                    return unit;
                }
            case 13:
                {
                    Animatable animation = (Animatable) p0;
                    ImageEditorState editorState = ImageEditorState.INSTANCE;
                    float floatValue = ((Number) animation.getValue()).floatValue();
                    ImageEditorState.upperLevel.setFloatValue(floatValue);
                    return unit;
                }
            case 14:
                {
                    Animatable animation = (Animatable) p0;
                    ImageEditorState editorState = ImageEditorState.INSTANCE;
                    float floatValue = ((Number) animation.getValue()).floatValue();
                    ImageEditorState.lowerLevel.setFloatValue(floatValue);
                    return unit;
                }
            case 15:
                {
                    Animatable animation = (Animatable) p0;
                    ImageEditorState editorState = ImageEditorState.INSTANCE;
                    float floatValue = ((Number) animation.getValue()).floatValue();
                    ImageEditorState.finalLevel.setFloatValue(floatValue);
                    return unit;
                }
            case 16:
                {
                    Long value = (Long) p0;
                    // Identity on a Long: the argument is returned unchanged.
                    return value;
                }
            case 19:
                {
                    Object[] formatArgs = new Object[1];
                    Float value = (Float) p0;
                    formatArgs[0] = value;
                    // Three decimals in the default locale. For example, 0.5 gives "0.500", and
                    // the separator may differ by locale. Case 20 formats the same way.
                    return String.format("%.3f", Arrays.copyOf(formatArgs, 1));
                }
            case 20:
                {
                    Object[] formatArgs = new Object[1];
                    Float value = (Float) p0;
                    formatArgs[0] = value;
                    return String.format("%.3f", Arrays.copyOf(formatArgs, 1));
                }
            case 21:
                ((ReleasableHandle) p0).release();
                return unit;
            case 23:
                {
                    int[] pair = (int[]) p0;
                    // Needs an array of at least two ints. For example, {3, 4} gives "(3,4)", and
                    // any further elements are ignored.
                    return "(" + pair[0] + "," + pair[1] + ")";
                }
            case 25:
                {
                    Object[] formatArgs = new Object[1];
                    Float value = (Float) p0;
                    formatArgs[0] = value;
                    // Two decimals after the escaped prefix, so 1.5 gives the prefix followed by
                    // "1.50". Case 27 is identical.
                    return String.format("\u00d7%.2f", Arrays.copyOf(formatArgs, 1));
                }
            case 26:
                {
                    FilterPreset preset = (FilterPreset) p0;
                    // Cases 26 and 28 return primaryText and secondaryText of the same preset
                    // type.
                    return preset.primaryText;
                }
            case 27:
                {
                    Object[] formatArgs = new Object[1];
                    Float value = (Float) p0;
                    formatArgs[0] = value;
                    return String.format("\u00d7%.2f", Arrays.copyOf(formatArgs, 1));
                }
            case 28:
                {
                    FilterPreset preset = (FilterPreset) p0;
                    return preset.secondaryText;
                }
            // Any other index scales a Float by 100, rounds it with roundToInt and adds an
            // explicit sign. For example, 0.125 gives 12.5, which rounds to "+13"; -0.2 gives
            // "-20"; and 0 gives "+0".
            default:
                return String.format("%+d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(MathKt.roundToInt(((Float) p0).floatValue() * 100.0F))}, 1));
        }
    }
}
