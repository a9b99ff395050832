/*
 * Continuation frame for a suspend call. m stores the resumed result, sets the sign bit of label,
 * and calls ym1.A again with this frame so the call continues from its saved fields.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumableCoroutine extends ck0 {
    public jw2 flow;
    public Object result;
    public eg3 dispatcher;
    public sr0 collector;
    public int label;
    public ResumableCoroutine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ym1.A(null, null, this);
    }
}
