package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Click on the profile header (kind 1). Signed out, it starts the login: the phone login dialog
 * when the phone route is chosen, otherwise the WeChat login (one at a time, loginWithWechat): an
 * authorization that did not complete leaves its message in loginError, and the login dialog closes
 * after every outcome.
 */
public final class hz implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState inProgress;
    public final MutableState showLoginDialog;
    public final MutableState loginError;
    public final Context context;

    public hz(int kind, CoroutineScope scope, MutableState inProgress, MutableState showLoginDialog,
            MutableState loginError, Context context) {
        this.kind = kind;
        this.scope = scope;
        this.inProgress = inProgress;
        this.showLoginDialog = showLoginDialog;
        this.loginError = loginError;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        if (SessionManager.isLoggedIn()) {
            return Unit.INSTANCE;
        }
        if (LoginRouteStore.isLoggedIn()) {
            this.showLoginDialog.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        Context context = this.context;
        MutableState showLoginDialog = this.showLoginDialog;
        MutableState loginError = this.loginError;
        Function1 login = continuation -> LoginAndSaveCoroutineKt.loginWithWechat(context, showLoginDialog, loginError, (Continuation) continuation);
        ProfileScreen.launchExclusive(this.scope, this.inProgress, context, this.loginError,
                new aa0(this.showLoginDialog, 19), login);
        return Unit.INSTANCE;
    }
}
