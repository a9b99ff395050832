/*
 * Continuation frame for a suspending call into Coroutines.execute, holding its state, pointer,
 * latest result and resume label.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationStep {
    public StateRef state;
    public Pointer pointer;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then re-enters execute with
        // this frame as the continuation.
        this.label = this.label | Integer.MIN_VALUE;
        return Coroutines.execute(null, null, this);
    }

    public SuspendStateMachine(ContinuationRef continuation) {
        super(continuation);
    }
}
