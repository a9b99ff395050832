/*
 * Continuation that records the value it resumes with, flags label and calls owner.b again with
 * itself as the last argument.
 */
package unnamed;

public final class ResumableStep extends Continuation2 {
    public Object result;
    public int label;
    public final l7 owner;

    public ResumableStep(l7 owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return owner.b(null, null, null, this);
    }
}
