/*
 * Shared LifecycleHandler whose onStart does nothing; reuse INSTANCE instead of constructing new
 * ones.
 */
package unnamed;

public final class NoOpLifecycle extends LifecycleHandler {
    public static final NoOpLifecycle INSTANCE = new NoOpLifecycle();

    @Override
    public void onStart() {
    }
}
