/*
 * Coroutine body written as a state machine: label 0 starts the delay, label 1 is the resume after
 * it, and both paths end by running the action once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Waits delayMillis, then runs the action (TaskDispatcher kind 8 launches it with kind 2).
 */
public final class DelayedInvokeRoutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long delayMillis;
    public final Function0 action;
    public final int kind;
    public int label;

    public DelayedInvokeRoutine(long delayMillis, Function0 action, Continuation continuation, int kind) {
        super(2, continuation);
        this.delayMillis = delayMillis;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke builds a fresh instance through create, so label starts at 0 for every
        // launch.
        return ((DelayedInvokeRoutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the delay, action and kind into a new instance bound to the given continuation;
        // the scope argument is not kept.
        return new DelayedInvokeRoutine(delayMillis, action, continuation, kind);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // label becomes 1 before suspending, so the resumed call enters case 1 and goes on
                // to the action instead of delaying again; if delay returns without suspending,
                // control falls straight through to the action.
                label = 1;
                Object waited = DelayKt.delay(delayMillis, this);
                if (waited == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return waited;
                }
                break;
            case 1:
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        action.invoke();
        return Unit.INSTANCE;
    }
}
