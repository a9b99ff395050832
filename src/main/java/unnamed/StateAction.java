package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click actions on one state of PointsPluginPanel's purchase sheet; kind selects the action.
 */
public final class StateAction implements Function0 {
    public final MutableState state;
    public final int kind;

    public StateAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 9:
                // Closes the message dialog.
                state.setValue(null);
                break;
            case 10:
                // Ticks or unticks the agreement box.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 11:
                // Opens the agreement dialog.
                state.setValue(Boolean.TRUE);
                break;
            default:
                // 8, 12 and 13 close a dialog.
                state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
