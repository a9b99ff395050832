/*
 * Zero-argument callback that stores a fixed boolean into state.enabled and then runs the state's
 * callback if one is set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagCallback extends Lambda implements Function0 {
    public final FlagState state;
    public final boolean value;

    public SetFlagCallback(FlagState state, boolean value) {
        super(0);
        this.state = state;
        this.value = value;
    }

    @Override
    public Object invoke() {
        // The field is written before the callback runs, so the callback already sees the new
        // value; a null callback is skipped.
        state.enabled = value;
        Function0 callback = state.callback;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
