/*
 * Immutable holder pairing an ItemWriter with enabled and locked flags, all set once.
 */
package unnamed;

public final class ProcessingState {
    public final ItemWriter state;
    public final boolean enabled;
    public final boolean locked;

    public ProcessingState(ItemWriter state, boolean enabled, boolean locked) {
        this.state = state;
        this.enabled = enabled;
        this.locked = locked;
    }
}
