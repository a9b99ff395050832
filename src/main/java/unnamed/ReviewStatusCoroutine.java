/*
 * Runs as a two-state coroutine body, with the state kept in label. In state 0 it calls trialLogin
 * and returns the suspension marker if the call suspends. When it resumes, the login result
 * arrives as result. LoginSuccess shows a fixed toast, LoginError shows its message, and any other
 * result shows nothing.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The review trial-code login that ToggleActionLambda kind 0 launches with the trimmed code: signs
 * in through AuthClient.trialLogin and toasts the outcome (the error message as is).
 */
public final class ReviewStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String code;
    public final Context context;
    public int label;

    public ReviewStatusCoroutine(String code, Context context, Continuation completion) {
        super(2, completion);
        this.code = code;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Makes a fresh instance with the same code and context, so each launch starts at label 0.
        return new ReviewStatusCoroutine(this.code, this.context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Starts that fresh instance with Unit as its first result.
        return ((ReviewStatusCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            // label is set before the call, so resuming goes to the else branch rather than
            // calling trialLogin a second time.
            this.label = 1;
            result = AuthClient.INSTANCE.trialLogin(this.code, this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            // A failure delivered on resume is rethrown here, so that failure ends the coroutine
            // with an exception and shows no toast.
            ResultKt.throwOnFailure(result);
        }
        if (result instanceof LoginSuccess) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.context, "已登录审核体验账号", 0).show();
        } else if (result instanceof LoginError) {
            Toast.makeText(this.context, ((LoginError) result).message, 0).show();
        }
        return Unit.INSTANCE;
    }
}
