/*
 * Suspend block that logs one diagnostic line about the zoom preview and crop selection. invoke
 * makes a fresh copy through create and runs its body at once. The body formats the preview size,
 * a 4:3 height derived from the width, the clamp factor, the current mode label, the selection
 * bounds, and CropHelper's width fraction and shape ratio. It then adds a note chosen by whether
 * clampFactor is below 0.995.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;

public final class ZoomLogFunction extends SuspendBlock implements ComposeLambda {
    public final float previewWidth;
    public final float previewHeight;
    public final float clampFactor;
    public final float selectionTop;
    public final float selectionBottom;
    public final ComposableFunction modeLabel;

    public ZoomLogFunction(float f, float f2, float f3, float f4, float f5, ComposableFunction composableFunction, ContinuationRef continuation) {
        super(2, continuation);
        this.previewWidth = f;
        this.previewHeight = f2;
        this.clampFactor = f3;
        this.selectionTop = f4;
        this.selectionBottom = f5;
        this.modeLabel = composableFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActivityScope scope = (ActivityScope) obj;
        // The fresh copy carries the same captured values with the new continuation; the body
        // returns without suspending, so it finishes before invoke returns Unit.
        ZoomLogFunction function = (ZoomLogFunction) create((ContinuationRef) obj2, scope);
        UnitResult unit = UnitResult.INSTANCE;
        function.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final ContinuationRef create(ContinuationRef continuation, Object obj) {
        return new ZoomLogFunction(this.previewWidth, this.previewHeight, this.clampFactor, this.selectionTop, this.selectionBottom, this.modeLabel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any logging.
        ResultUtils.throwOnFailure(obj);
        String widthText = FloatFormatter.format(this.previewWidth);
        String heightText = FloatFormatter.format(this.previewHeight);
        // Height that matches the width at 4:3; for example, width 300 gives 400.
        String fullHeightText = FloatFormatter.format((this.previewWidth * 4.0f) / 3.0f);
        String clampText = String.format("", Arrays.copyOf(new Object[]{new Float(this.clampFactor)}, 1));
        // The label is read at log time, not when the block was created.
        String label = (String) this.modeLabel.getValue();
        String topText = FloatFormatter.format(this.selectionTop);
        String bottomText = FloatFormatter.format(this.selectionBottom);
        CropHelper cropHelper = CropHelper.instance;
        // CropHelper's values are read from static fields at log time.
        String widthFractionText = String.format("", Arrays.copyOf(new Object[]{new Float(CropHelper.widthFraction)}, 1));
        String shapeText = String.format("", Arrays.copyOf(new Object[]{new Float(CropHelper.shapeRatio)}, 1));
        // For example, a clampFactor of 0.99 picks the first note and 1.0 picks the second.
        String note = this.clampFactor < 0.995f ? "\u2190 \u4ecd\u88ab\u94b3\u77ed\uff08\u65b9\u5c4f/\u6298\u53e0\u5c4f\uff09\uff0c\u9009\u533a\u6309 1/k \u62c9\u9ad8\u4ee5\u5bf9\u9f50\u6210\u7247" : "\uff08\u771f 4:3\uff0c\u6240\u89c1\u5373\u6240\u5f97\uff09";
        // The line is built in a fixed order: width, height, 4:3 height, clamp, label, top,
        // bottom, width fraction, shape, then the note.
        StringBuilder sb = StringBuilderFactory.create("", widthText, "", heightText, "");
        TextAppender.append(sb, fullHeightText, "", clampText, "");
        TextAppender.append(sb, label, "", topText, "");
        TextAppender.append(sb, bottomText, " widthFrac=", widthFractionText, " shape=");
        Log.i("MolaAiZoom", sb.append(shapeText).append(" ").append(note).toString());
        return UnitResult.INSTANCE;
    }
}
