/*
 * Runs one suspending task as a coroutine and reports its result to Compose state. invokeSuspend
 * is a two-step state machine keyed by label: step 0 calls the task, and if the task suspends,
 * this same object is later resumed with its result. Either path then clears inProgress and
 * branches on the outcome type. create gives each launch a fresh instance with the same captured
 * values, and invoke starts that instance with Unit.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine ProfileScreen.launchExclusive starts: awaits the suspending task, then clears the
 * in-progress flag; a LoginError puts its message into resultState, a LoginSuccess runs
 * onFinished.
 */
public final class db extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 task;
    public final Context context;
    public final Function0 onFinished;
    public final MutableState inProgress;
    public final MutableState resultState;
    /**
     * 0 before the task is called and 1 after, so a resumed call skips the task and takes the else
     * branch.
     */
    public int label;

    public db(Function1 task, Context context, Function0 onFinished, MutableState inProgress, MutableState resultState,
            Continuation continuation) {
        super(2, continuation);
        this.task = task;
        this.context = context;
        this.onFinished = onFinished;
        this.inProgress = inProgress;
        this.resultState = resultState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object outcome;
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            outcome = this.task.invoke(this);
            // Suspended: return the marker now, and the runtime calls invokeSuspend again with the
            // task's result.
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        } else {
            outcome = result;
        }
        // Cleared before the outcome is checked, so the flag drops even when the task failed and
        // the next line throws.
        this.inProgress.setValue(Boolean.FALSE);
        ResultKt.throwOnFailure(outcome);
        // Any other outcome type only clears the flag.
        if (outcome instanceof LoginError) {
            this.resultState.setValue(((LoginError) outcome).message);
        } else if (outcome instanceof LoginSuccess) {
            this.onFinished.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new db(this.task, this.context, this.onFinished, this.inProgress, this.resultState, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((db) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
