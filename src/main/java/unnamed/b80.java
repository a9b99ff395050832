package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The profile page's effect (kind 5), run again whenever the membership dialog opens or closes or
 * the campaign changes: while a campaign is on offer, its notice is to pop up (ActivityConfig.popupVisible)
 * and the membership dialog is closed, the campaign notice is shown, once.
 */
public final class b80 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PromoInfo loginState;
    public final Context context;
    public final MutableState showMembership;
    public final MutableState showAccountNotice;
    public final int kind;

    public b80(PromoInfo loginState, Context context, MutableState showMembership, MutableState showAccountNotice,
            Continuation continuation, int kind) {
        super(2, continuation);
        this.loginState = loginState;
        this.context = context;
        this.showMembership = showMembership;
        this.showAccountNotice = showAccountNotice;
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.loginState != null && !((Boolean) this.showMembership.getValue()) && ActivityConfig.popupVisible.getValue()) {
            ActivityConfig.popupVisible.setValue(Boolean.FALSE);
            this.showAccountNotice.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new b80(this.loginState, this.context, this.showMembership, this.showAccountNotice, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((b80) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
