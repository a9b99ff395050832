package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The plan refresh PlanSync.refreshIfSignedIn launches: the membership status first, then the
 * reconcile, each on the IO dispatcher. Both apply the server's answer through
 * PlanSync.applyPlanResponse.
 */
public final class PlanRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public int label;

    public PlanRefreshTask(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (PlanSync.prefetchOnIoDispatcher(this) == suspended) {
                    return suspended;
                }
                // fall through: the status answer is in
            case 1:
                ResultKt.throwOnFailure(result);
                this.label = 2;
                if (PlanSync.fetchOnIoDispatcher(this) == suspended) {
                    return suspended;
                }
                // fall through: the reconcile answer is in
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlanRefreshTask(2, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PlanRefreshTask) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
