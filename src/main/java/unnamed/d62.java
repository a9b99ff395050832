package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Profile page handlers (ProfileScreen.ProfileContent): kind 0 opens the account deletion dialog;
 * kinds 1, 4, 9 and 10 close the activity, account notice, recharge and trial-code dialogs.
 */
public final class d62 implements Function0 {
    public final MutableState state;
    public final int kind;

    public d62(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(this.kind == 0 ? Boolean.TRUE : Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
