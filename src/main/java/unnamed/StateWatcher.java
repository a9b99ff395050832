package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

/**
 * The dispose step of StateSetterAction kind 24's effect: when the effect leaves the composition,
 * the state it watched is cleared.
 */
public final class StateWatcher implements DisposableEffectResult {
    public final MutableState target;
    public final int kind;

    public StateWatcher(MutableState target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        target.setValue(null);
    }
}
