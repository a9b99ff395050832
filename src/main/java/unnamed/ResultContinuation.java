/*
 * Continuation that stores the value it is resumed with and re-enters StateMachine.resume, passing
 * itself as the continuation.
 */
package unnamed;

public final class ResultContinuation extends Continuation2 {
    public Object value;
    public int state;
    public final StateMachine owner;

    public ResultContinuation(StateMachine stateMachine, Continuation2 continuation2) {
        super(continuation2);
        this.owner = stateMachine;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so state turns negative while its low
        // bits are unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.owner.resume(null, null, this);
    }
}
