/*
 * Empties a shared cache store on every configuration change, trim request or low-memory signal,
 * whatever the trim level.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class CacheTrimCallbacks implements ComponentCallbacks2 {
    public final CacheHolder holder;

    public CacheTrimCallbacks(CacheHolder cacheHolder) {
        this.holder = cacheHolder;
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration newConfig) {
        // Locks the holder itself, so the clear cannot interleave with other code that
        // synchronizes on the same holder while reading or filling the store.
        synchronized (this.holder) {
            this.holder.store.clear();
        }
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int level) {
        synchronized (this.holder) {
            this.holder.store.clear();
        }
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
        synchronized (this.holder) {
            this.holder.store.clear();
        }
    }
}
