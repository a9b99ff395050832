package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class IndexedLambda implements Function1 {
    public final int index;

    public IndexedLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0) {
        int index = this.index;
        boolean defaultResult = false;
        UnitValue unit = UnitValue.INSTANCE;
        switch (index) {
            case 0:
                {
                    PropertyReceiver receiver = (PropertyReceiver) p0;
                    StaticValue defaultValue = StaticValues.DEFAULT;
                    return unit;
                }
            case 1:
                {
                    VisibilityState state = (VisibilityState) p0;
                    return state != VisibilityState.Hidden ? true : defaultResult;
                }
            case 2:
                {
                    String text = (String) p0;
                    DialogState dialogState = DialogState.INSTANCE;
                    DialogState.inputValue.setValue(text);
                    DialogState.showStep(DialogStep.Confirm);
                    return unit;
                }
            case 3:
                {
                    Object[] formatArgs = new Object[1];
                    Byte value = (Byte) p0;
                    formatArgs[0] = value;
                    return String.format("%02x", Arrays.copyOf(formatArgs, 1));
                }
            case 4:
                {
                    ValueEntry entry = (ValueEntry) p0;
                    return entry.value;
                }
            case 5:
                {
                    ListEntry entry = (ListEntry) p0;
                    String detail = entry.detail;
                    String description = entry.description;
                    return HelperMethods.builderOf("- ", entry.name, "\uff08", detail, "\uff09\uff1a").append(description).toString();
                }
            case 6:
                return !((ElementBase) p0 instanceof ExcludedElement);
            case 7:
                {
                    DrawingScope scope = (DrawingScope) p0;
                    ImageEditorState editorState = ImageEditorState.INSTANCE;
                    Bitmap value = (Bitmap) ImageEditorState.previewBitmap.getValue();
                    if (value != null) {
                        float width = Float.intBitsToFloat((int) (scope.getSize() >> 32));
                        float height = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
                        float splitX = CodecUtils.coerceIn(ImageEditorState.splitFraction.getFloatValue() * width, 0.0F, width);
                        float handleSize = CodecUtils.coerceIn(0.035F * width, scope.toPx(12.0F), scope.toPx(22.0F));
                        SharedHelper drawContext = scope.getDrawContext();
                        long previousSize = drawContext.getSize();
                        drawContext.getCanvas().save();
                        try {
                            // 只在分割线右侧绘制图像
                            ((SharedHelper) ((TransformHolder) drawContext.transform).owner).getCanvas().clipRect(splitX, 0.0F, width, height, 1);
                            DrawingScope.drawImageDefault(scope, new BitmapImage(value), 0L, 0L, 0L,
                                    (long) (int) width << 32 | (int) height & 0xffffffffL, 0.0F, null,
                                    0, 998);
                        } catch (Throwable e) {
                            HelperMethods.restoreAfterError(drawContext, previousSize);
                            throw e;
                        }
                        drawContext.getCanvas().restore();
                        drawContext.setSize(previousSize);
                        float halfLine = 0.45F * handleSize;
                        if (splitX > 0.5F && splitX < width - 0.5F) {
                            ColorValue[] lineColors = new ColorValue[3];
                            long lineColor = ColorValue.LINE_COLOR;
                            long color1 = ColorValue.copyWithAlpha(0.0F, lineColor);
                            lineColors[0] = new ColorValue(color1);
                            long color2 = ColorValue.copyWithAlpha(0.1F, lineColor);
                            lineColors[1] = new ColorValue(color2);
                            long color3 = ColorValue.copyWithAlpha(0.0F, lineColor);
                            lineColors[2] = new ColorValue(color3);
                            List list = CollectionFactory.listOf(lineColors);
                            float lineStart = splitX - halfLine;
                            DrawingScope.drawRectDefault(scope, GradientFactory.horizontalGradient(list, lineStart, splitX + halfLine, 8),
                                    (long) Float.floatToRawIntBits(lineStart) << 32
                                    | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                                    (long) Float.floatToRawIntBits(halfLine * 2.0F) << 32
                                    | Float.floatToRawIntBits(height) & 0xffffffffL, 0.0F, null, 120);
                        }
                        float handleX = CodecUtils.coerceIn(splitX, -handleSize, width + handleSize);
                        ColorValue[] glowColors = new ColorValue[5];
                        long glowColor = ColorValue.GLOW_COLOR;
                        long color1 = ColorValue.copyWithAlpha(0.0F, glowColor);
                        glowColors[0] = new ColorValue(color1);
                        long color2 = ColorValue.copyWithAlpha(0.026F, glowColor);
                        glowColors[1] = new ColorValue(color2);
                        long color3 = ColorValue.copyWithAlpha(0.03F, ColorFactory.fromArgb(4294957211L));
                        glowColors[2] = new ColorValue(color3);
                        long color4 = ColorValue.copyWithAlpha(0.018F, glowColor);
                        glowColors[3] = new ColorValue(color4);
                        long color5 = ColorValue.copyWithAlpha(0.0F, glowColor);
                        glowColors[4] = new ColorValue(color5);
                        List list = CollectionFactory.listOf(glowColors);
                        float halfHandle = handleSize / 2.0F;
                        float handleStart = handleX - halfHandle;
                        GradientBrush brush = GradientFactory.horizontalGradient(list, handleStart, handleX + halfHandle, 8);
                        long startBits = Float.floatToRawIntBits(handleStart);
                        long topLeft = Float.floatToRawIntBits(-height * 0.01F) & 0xffffffffL | startBits << 32;
                        long sizeBits = Float.floatToRawIntBits(handleSize);
                        long handleRect = Float.floatToRawIntBits(height * 1.02F) & 0xffffffffL | sizeBits << 32;
                        float radius = handleSize * 0.55F;
                        DrawingScope.drawRoundRectDefault(scope, brush, topLeft, handleRect,
                                (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL,
                                null, 240);
                    }
                    return unit;
                }
            case 8:
                {
                    AnimationHandle animation = (AnimationHandle) p0;
                    ImageEditorState editorState = ImageEditorState.INSTANCE;
                    float floatValue = ((Number) animation.currentValue()).floatValue();
                    ImageEditorState.mainLevel.setFloatValue(floatValue);
                    return unit;
                }
            case 9:
                {
                    AnimationHandle animation = (AnimationHandle) p0;
                    ImageEditorState editorState = ImageEditorState.INSTANCE;
                    float floatValue = ((Number) animation.currentValue()).floatValue();
                    ImageEditorState.sideLevel.setFloatValue(floatValue);
                    return unit;
                }
            case 10:
                {
                    AnimationHandle animation = (AnimationHandle) p0;
                    ImageEditorState editorState = ImageEditorState.INSTANCE;
                    float floatValue = ((Number) animation.currentValue()).floatValue();
                    ImageEditorState.mainLevel.setFloatValue(floatValue);
                    return unit;
                }
            case 11:
                {
                    AnimationHandle animation = (AnimationHandle) p0;
                    ImageEditorState editorState = ImageEditorState.INSTANCE;
                    ImageEditorState.updateLevel(((Number) animation.currentValue()).floatValue());
                    return unit;
                }
            case 12:
                {
                    AnimationHandle animation = (AnimationHandle) p0;
                    ImageEditorState editorState = ImageEditorState.INSTANCE;
                    ImageEditorState.updateBalance(((Number) animation.currentValue()).floatValue());
                    return unit;
                }
            case 13:
                {
                    AnimationHandle animation = (AnimationHandle) p0;
                    ImageEditorState editorState = ImageEditorState.INSTANCE;
                    float floatValue = ((Number) animation.currentValue()).floatValue();
                    ImageEditorState.upperLevel.setFloatValue(floatValue);
                    return unit;
                }
            case 14:
                {
                    AnimationHandle animation = (AnimationHandle) p0;
                    ImageEditorState editorState = ImageEditorState.INSTANCE;
                    float floatValue = ((Number) animation.currentValue()).floatValue();
                    ImageEditorState.lowerLevel.setFloatValue(floatValue);
                    return unit;
                }
            case 15:
                {
                    AnimationHandle animation = (AnimationHandle) p0;
                    ImageEditorState editorState = ImageEditorState.INSTANCE;
                    float floatValue = ((Number) animation.currentValue()).floatValue();
                    ImageEditorState.finalLevel.setFloatValue(floatValue);
                    return unit;
                }
            case 16:
                {
                    Long value = (Long) p0;
                    return value;
                }
            case 17:
                return (ItemReference) p0;
            case 18:
                {
                    LayoutItem item = (LayoutItem) p0;
                    int defaultValue = LayoutConstants.DEFAULT_VALUE;
                    return unit;
                }
            case 19:
                {
                    Object[] formatArgs = new Object[1];
                    Float value = (Float) p0;
                    formatArgs[0] = value;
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
            case 22:
                {
                    LocalScope localScope = (LocalScope) p0;
                    ItemStateFactory localContext = AndroidCompositionLocals_androidKt.b;
                    Object deviceKind;
                    // 根据是否为 TV（leanback）设备选择类型
                    if (!((Context) LocalReader.read(localScope, localContext)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                        Object companion = DeviceKinds.COMPANION;
                        deviceKind = TouchDeviceKind.INSTANCE;
                    } else {
                        deviceKind = TvDeviceKind.INSTANCE;
                    }
                    return deviceKind;
                }
            case 23:
                {
                    int[] pair = (int[]) p0;
                    return HelperMethods.joinPair(pair[0], pair[1], "(", ",", ")");
                }
            case 24:
                PropertyHelpers.apply((PropertyReceiver) p0, 0);
                return unit;
            case 25:
                {
                    Object[] formatArgs = new Object[1];
                    Float value = (Float) p0;
                    formatArgs[0] = value;
                    return String.format("\u00d7%.2f", Arrays.copyOf(formatArgs, 1));
                }
            case 26:
                {
                    FilterPreset preset = (FilterPreset) p0;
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
            default:
                return String.format("%+d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(MathUtils.roundToInt(((Float) p0).floatValue() * 100.0F))}, 1));
        }
    }
}
