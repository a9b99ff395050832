/*
 * Three mutable states created together: busy starts false, and current and pending both start
 * from the same initial state.
 */
package unnamed;

public final class StateHolder2 {
    public final ConfigValue busy;
    public final ConfigValue current;
    public final ConfigValue pending;

    public StateHolder2(Object state) {
        this.busy = CodecUtils.createMutableState(Boolean.FALSE);
        this.current = CodecUtils.createMutableState(state);
        this.pending = CodecUtils.createMutableState(state);
    }
}
