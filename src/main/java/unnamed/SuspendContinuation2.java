/*
 * Continuation frame that records a resumed result and re-enters ViewFlowCollector.launchCollect
 * with itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation2 extends Continuation2 {
    public Object result;
    public int label;
    public final ViewFlowCollector owner;

    public SuspendContinuation2(ViewFlowCollector collector, Continuation2 continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while leaving its lower bits untouched.
        this.label |= Integer.MIN_VALUE;
        this.owner.launchCollect(null, this);
        // Returns the suspended marker no matter what launchCollect returned.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
