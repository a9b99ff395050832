package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click and dismiss handlers of the profile page (ProfileScreen.ProfileContent), each writing one
 * flag: kinds 20 and 26-29 open the membership, recharge, activity, share and logout dialogs; kinds
 * 19, 21 and 23-25 close the login, logout, membership and delete dialogs; kind 22 clears the login
 * error.
 */
public final class aa0 implements Function0 {
    public final MutableState state;
    public final int kind;

    public aa0(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 20:
            case 26:
            case 27:
            case 28:
            case 29:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(null);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
