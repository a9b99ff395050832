package unnamed;

/**
 * Tells the owner once that a hidden-lens probe has ended (or was never started): release runs
 * callback the first time and drops it.
 */
public final class ProbeCallback {
    public Runnable callback;

    public final void release() {
        Runnable runnable = this.callback;
        this.callback = null;
        if (runnable != null) {
            runnable.run();
        }
    }
}
