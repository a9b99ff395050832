package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The membership sheet's one-state actions, chosen by kind: 13 toggles the agreement box,
 * 14 opens the agreement dialog, 15 closes it, 16 and 11 close the login-needed dialog,
 * 12 clears the message text (closing its dialog).
 */
public final class SheetStateAction implements Function0 {
    public final MutableState state;
    public final int kind;

    public SheetStateAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 13:
                state.setValue(!(Boolean) state.getValue());
                break;
            case 14:
                state.setValue(Boolean.TRUE);
                break;
            case 12:
                state.setValue(null);
                break;
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
