/*
 * Suspension frame for GestureLoop.run that holds its pending event, channel, resume label and
 * last result. Resuming stores the result, sets the sign bit of label and calls GestureLoop.run
 * again with this frame.
 */
package unnamed;

public final class ScopeContinuation extends ContinuationFrame {
    public PendingEvent pending;
    public EventSource channel;
    public int label;
    public Object result;

    public ScopeContinuation(ContinuationRef continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GestureLoop.run(null, null, this);
    }
}
