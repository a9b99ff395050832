/*
 * A continuation that stores its resume value in input and re-enters root.collect with itself each
 * time it is resumed.
 */
package unnamed;

public final class SuspendStateMachine2 extends Continuation2 {
    public SuspendStateMachine2(CollectingFlow flow, Continuation2 completion) {
        super(completion);
        this.root = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // The top bit of labelBits is set before re-entry, where collect can read it from this
        // object.
        this.labelBits |= Integer.MIN_VALUE;
        return this.root.collect(this);
    }

    public FlowCollector collector;
    public Object first;
    public Object input;
    public int labelBits;
    public CollectingFlow owner;
    public final CollectingFlow root;
}
