/*
 * Continuation state for the suspending awaitResult call; on resumption it saves the result and
 * re-enters awaitResult with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingStep extends Continuation2 {
    public Object result;
    public FaceResultHolder ref;
    public CallHandle call;
    public int label;

    public SuspendingStep(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption, following the Kotlin
        // coroutine convention.
        this.label = this.label | Integer.MIN_VALUE;
        return CallbackUtils.awaitResult(null, this);
    }
}
