/*
 * When resumed, stores the incoming result, sets the sign bit of label, and calls
 * FloatAnimator.animateFloat again, passing itself so that method can read both fields.
 */
package unnamed;

public final class DelegatingContinuation extends hm0 {
    public Object result;
    public int label;
    public final FloatAnimator delegate;

    public DelegatingContinuation(FloatAnimator floatAnimator, hm0 continuation) {
        super(continuation);
        this.delegate = floatAnimator;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.animateFloat(null, 0.0f, null, this);
    }
}
