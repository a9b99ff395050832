package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Kind 2: reads the inline-content placements MediaUtils.renderAnnotatedContent keeps in state,
 * or null when there is no state.
 */
public final class StateReaderLambda implements Function0 {
    public final MutableState state;
    public final int kind;

    public StateReaderLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.state != null ? this.state.getValue() : null;
    }
}
