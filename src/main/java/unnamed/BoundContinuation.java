/*
 * Continuation for AuthClient.wechatLogin. On resume it stores the result, sets the sign bit of
 * labelState and re-enters wechatLogin with itself as the continuation.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class BoundContinuation extends ContinuationImpl {

    public Object resumeValue;
    public int labelState;
    public UserInfo flow;
    public Context context;

    public final AuthClient owner;

    public BoundContinuation(AuthClient owner, Continuation hm) {
        super(hm);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.wechatLogin(null, this);
    }
}
