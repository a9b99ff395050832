/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label and runs the
 * owner's operation again with itself.
 */
package unnamed;

public final class ResumableContinuation
extends Continuation2 {
    public Object savedState;
    public SuspendState parentState;
    public Object result;
    public int label;
    public final SuspendingOperation owner;

    public ResumableContinuation(SuspendingOperation owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
