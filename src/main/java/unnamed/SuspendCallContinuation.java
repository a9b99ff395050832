/*
 * Continuation for BitmapSaveAction.run. It records the value it is resumed with and calls run
 * again with itself, and it holds fields for a label, a result, a saved argument and a saved
 * owner.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation extends Continuation2 {
    public int label;
    public Object result;
    public Object savedArg;
    public BitmapSaveAction savedOwner;
    public final BitmapSaveAction owner;

    public SuspendCallContinuation(BitmapSaveAction bitmapSaveAction, Continuation continuation) {
        super(continuation);
        this.owner = bitmapSaveAction;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set. The low bits that select a resume point stay as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
