package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateHolder {
    public final MutableStateFlow stateHolder = StateFlowKt.MutableStateFlow(null);

    /**
     * Clears the held state by setting it to null.
     */
    public final void reset() {
        this.stateHolder.setValue(null);
    }
}
