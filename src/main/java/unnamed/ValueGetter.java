/*
 * Returns as a Float the state's lower bound for kind 0, or its upper bound for any other kind.
 * The int is read on each invoke, so later changes to the bounds are seen.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueGetter implements Function0 {

    public final int kind;

    public final PlayerState state;

    public ValueGetter(PlayerState state, int i) {
        this.kind = i;
        this.state = state;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Float.valueOf((float) this.state.bounds.lower.getInt());
            default:
                return Float.valueOf((float) this.state.bounds.upper.getInt());
        }
    }
}
