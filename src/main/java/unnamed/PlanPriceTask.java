/*
 * Awaits AppConfigLoader.fetchConfig once and then completes. label records whether the fetch has
 * been started, so a resume after suspension goes straight to completion.
 */
package unnamed;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The membership sheet's launched effect: fetches the online config (lifetime price and whether
 * the lifetime plan can be bought) when the sheet opens.
 */
public final class PlanPriceTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final int kind;
    /**
     * label is 0 before the fetch and 1 once it has been started. It is set before the call so the
     * resumed coroutine does not fetch again.
     */
    public int label;

    public PlanPriceTask(Context context, Continuation continuation, int kind) {
        super(2, continuation);
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            // A failure passed in through result is rethrown here rather than being treated as a
            // finished step.
            ResultKt.throwOnFailure(result);
            this.label = 1;
            if (AppConfigLoader.INSTANCE.fetchConfig(this.context, this) == suspended) {
                return suspended;
            }
        } else {
            // This is the resume path after fetchConfig suspended. A failure is rethrown;
            // otherwise the task completes.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance bound to the new continuation, carrying the same
        // context and kind; the scope argument is not kept.
        return new PlanPriceTask(this.context, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PlanPriceTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
