package unnamed;

/**
 * Takes one value handed on to it (TaskDispatcher kind 1).
 */
public interface Receiver {
    void receive(Object value);
}
