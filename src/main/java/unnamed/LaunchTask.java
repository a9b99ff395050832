/*
 * A suspend lambda, written as an explicit state machine, that cancels an earlier job and waits
 * for it to end before it finishes. invoke builds a fresh copy through create for each run, and
 * label records whether the cancel-and-join step has suspended.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class LaunchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Job previous;
    public final JobSlot slot;
    public final int index;
    public int label;

    public LaunchTask(Job previous, JobSlot slot, Continuation continuation, int index) {
        super(2, continuation);
        this.previous = previous;
        this.slot = slot;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A new instance per call keeps one run's label from leaking into another.
        return ((LaunchTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy keeps the same previous job, slot and index, with label back at 0.
        return new LaunchTask(previous, slot, continuation, index);
    }

    // The job taken out of the slot is cancelled and awaited before this one goes on
    @Override
    public final Object invokeSuspend(Object $result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // With no earlier job there is nothing to wait for, so the task ends at once.
                if (previous != null) {
                    // label is set before the call, so a resume after suspension lands in case 1.
                    label = 1;
                    Object joined = JobKt.cancelAndJoin(previous, this);
                    // The suspended marker means the join is still pending; returning it frees the
                    // thread until the earlier job completes.
                    if (joined == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return joined;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // A resume carries the outcome of the join; a failure there is rethrown.
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
