/*
 * A coroutine lambda in state-machine form that runs the calibration preview. With label 0 it
 * reads the sample and either clears previewState at once or runs a CollectFlow over the sample
 * bitmap and paramsState through withContext on Dispatchers.getDefault(). With label 1 it has been
 * resumed, and result holds that block's return value, which is written to previewState.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Effect of the calibration sheet, restarted when the params or the Mola sample change: applies the
 * current params to the Mola sample on the default dispatcher (CollectFlow variant 0) and puts the
 * result, or null without a sample, into previewState.
 */
public final class PreviewUpdateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState originalState;
    public final MutableState previewState;
    public final MutableState paramsState;
    public int label;

    public PreviewUpdateEffect(MutableState originalState, MutableState previewState, MutableState paramsState, Continuation completion) {
        super(2, completion);
        this.originalState = originalState;
        this.previewState = previewState;
        this.paramsState = paramsState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PreviewUpdateEffect(this.originalState, this.previewState, this.paramsState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PreviewUpdateEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            ImageSource sample = (ImageSource) this.originalState.getValue();
            if (sample == null) {
                this.previewState.setValue(null);
                return Unit.INSTANCE;
            }
            // label is set before withContext, so a resumed call takes the else branch and only
            // checks the result for failure.
            this.label = 1;
            result = BuildersKt.withContext(Dispatchers.getDefault(), new CollectFlow(sample.bitmap, this.paramsState, null, 0), this);
            // The suspension marker means the background work is still running; its value then
            // arrives through a second invokeSuspend call.
            if (result == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        this.previewState.setValue(result);
        return Unit.INSTANCE;
    }
}
