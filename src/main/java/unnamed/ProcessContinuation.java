/*
 * Resumable state for LayoutModifier.runProcess: invokeSuspend saves the resumed value, sets the
 * sign bit of continuationState, and re-enters runProcess with this object, passing null and false
 * for the other arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ProcessContinuation extends Continuation2 {
    public Receiver store;
    public ResultCollector owner;
    public DataSource source;
    public boolean ranOnce;
    public Object result;
    public int continuationState;

    public ProcessContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.continuationState |= Integer.MIN_VALUE;
        return LayoutModifier.runProcess(null, null, false, this);
    }
}
