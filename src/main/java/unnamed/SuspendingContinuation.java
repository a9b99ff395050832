/*
 * Continuation for SuspendingRunner. resumeStep stores the incoming result and then calls
 * resumeInternal again, passing this object, whose label records where execution resumes.
 */
package unnamed;

public final class SuspendingContinuation extends Continuation2 {
    public final SuspendingRunner runner;
    public Object result;
    public int label;

    public SuspendingContinuation(SuspendingRunner suspendingRunner, Continuation2 completion) {
        super(completion);
        this.runner = suspendingRunner;
    }

    @Override
    public final Object resumeStep(Object result) {
        this.result = result;
        // The high bit of the label flags a resumed call.
        this.label |= Integer.MIN_VALUE;
        return SuspendingRunner.resumeInternal(this.runner, this);
    }
}
