package unnamed;

/**
 * Single-method callback that receives a DebugTag together with a value.
 */
public interface ResultCallback2 {
    void deliver(DebugTag debugTag, Object value);
}
