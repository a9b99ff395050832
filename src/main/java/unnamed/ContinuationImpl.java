/*
 * Resumption state for a suspending call: invokeSuspend saves the resumed value, sets label's sign
 * bit, re-enters CoroutineUtil.resumeWith with this continuation and reports suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationImpl extends Continuation2 {

    public Object result;
    public int label;

    public ContinuationImpl(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        CoroutineUtil.resumeWith(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
