/*
 * Wraps a platform WindowInsets and lazily caches its stable insets as EdgeInsets, which can also
 * be set directly or copied from another instance. Consuming stable or system-window insets
 * returns a fresh wrapper around the platform's consumed insets, carrying no cached value over.
 */
package unnamed;

import android.view.WindowInsets;

public class StableInsetsWindowInsets extends WindowInsetsCompatBase {
    public EdgeInsets stableInsets = null;

    public StableInsetsWindowInsets(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    public StableInsetsWindowInsets(WindowInsetsCompat windowInsetsCompat, StableInsetsWindowInsets stableInsetsWindowInsets) {
        super(windowInsetsCompat, stableInsetsWindowInsets);
        // Copies the cache so the new wrapper keeps an explicitly set value instead of
        // recomputing.
        this.stableInsets = stableInsetsWindowInsets.stableInsets;
    }

    @Override // unnamed.WindowInsetsCompatBase
    public WindowInsetsCompat consumeStableInsets() {
        return WindowInsetsCompat.wrap(this.platformInsets.consumeStableInsets(), null);
    }

    @Override // unnamed.WindowInsetsCompatBase
    public WindowInsetsCompat consumeSystemWindowInsets() {
        return WindowInsetsCompat.wrap(this.platformInsets.consumeSystemWindowInsets(), null);
    }

    @Override // unnamed.WindowInsetsCompatBase
    public final EdgeInsets getStableInsets() {
        // Built once on first call from the platform's four stable inset sides; later calls return
        // the cache.
        if (this.stableInsets == null) {
            WindowInsets windowInsets = this.platformInsets;
            this.stableInsets = EdgeInsets.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        }
        return this.stableInsets;
    }

    @Override // unnamed.WindowInsetsCompatBase
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    @Override // unnamed.WindowInsetsCompatBase
    public void setStableInsets(EdgeInsets edgeInsets) {
        this.stableInsets = edgeInsets;
    }
}
