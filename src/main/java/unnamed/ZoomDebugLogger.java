/*
 * Coroutine body that writes one log line describing the viewfinder stage. The line covers its
 * width, its actual and ideal 4:3 heights, the clamp factor k, the current aspect label, the
 * visible size and two preview values read from editor state. The measurements are captured at
 * construction and formatted only when the body runs.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;

public final class ZoomDebugLogger extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final float $actualHeight;
    public final float $stageWidth;
    public final MutableState<String> $stateValue;
    public final float $visibleHeight;
    public final float $widthFrac;
    public final float $zoomK;

    public ZoomDebugLogger(float stageWidth, float actualHeight, float zoomK, float visibleHeight, float widthFrac, MutableState<String> stateValue, Continuation continuation) {
        super(2, continuation);
        this.$stageWidth = stageWidth;
        this.$actualHeight = actualHeight;
        this.$zoomK = zoomK;
        this.$visibleHeight = visibleHeight;
        this.$widthFrac = widthFrac;
        this.$stateValue = stateValue;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each invocation builds a fresh copy through create and runs its body directly; since the
        // body never suspends, Unit is returned straight away.
        ZoomDebugLogger logger = (ZoomDebugLogger) create(coroutineScope, continuation);
        logger.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ZoomDebugLogger(this.$stageWidth, this.$actualHeight, this.$zoomK, this.$visibleHeight, this.$widthFrac, this.$stateValue, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        String stageWidthText = Dp.toDpString(this.$stageWidth);
        String actualHeightText = Dp.toDpString(this.$actualHeight);
        // The ideal height for a 4:3 stage is width times 4 over 3; for example, a width of 360
        // gives 480.
        String idealHeightText = Dp.toDpString((this.$stageWidth * 4.0f) / 3.0f);
        String zoomKText = String.format("%.4f", Arrays.copyOf(new Object[]{new Float(this.$zoomK)}, 1));
        String aspectText = this.$stateValue.getValue();
        String visibleHeightText = Dp.toDpString(this.$visibleHeight);
        String widthFracText = Dp.toDpString(this.$widthFrac);
        // These two values are read from EditorState when the log runs, not captured at
        // construction, so they reflect that moment.
        String previewAspectText = String.format("%.3f", Arrays.copyOf(new Object[]{new Float(EditorState.previewAspect)}, 1));
        String previewZoomText = String.format("%.3f", Arrays.copyOf(new Object[]{new Float(EditorState.previewZoom)}, 1));
        // Example: k = 0.98 is below 0.995, so the line says the stage is still clamped short and
        // the selection is stretched by 1/k; k = 1.0 reports true 4:3.
        Log.i("MolaAiZoom", ("取景舞台: 宽=" + stageWidthText + " 实际高=" + actualHeightText + " 理想4:3高=" + idealHeightText + " k=" + zoomKText + " 画幅=" + aspectText + " 可见=" + visibleHeightText + "x" + widthFracText + " widthFrac=" + previewAspectText + " shape=" + previewZoomText + " " + (this.$zoomK < 0.995f ? "\u2190 仍被钳短（方屏/折叠屏），选区按 1/k 拉高以对齐成片" : "（真 4:3，所见即所得）")));
        return Unit.INSTANCE;
    }
}
