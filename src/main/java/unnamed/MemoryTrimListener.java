/*
 * Relays Android memory-pressure callbacks to an ImageLoader that is held only weakly, and tracks
 * network state through a monitor created on the first register. Each callback first checks
 * whether the loader is still reachable and calls stop once it is gone. stop unregisters the
 * callbacks, shuts down the monitor and clears the reference, and stopped limits that teardown to
 * one run. Every method is synchronized on the listener.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import java.lang.ref.WeakReference;

public final class MemoryTrimListener implements ComponentCallbacks2 {
	public Context context;
	public ConnectivityMonitor connectivityMonitor;
	public boolean stopped;
	public final WeakReference ownerRef;
	public boolean connected;

	public MemoryTrimListener(ImageLoader loader) {
		this.ownerRef = new WeakReference(loader);
		this.connected = true;
	}

	public final synchronized void register() {
		ImageLoader loader = (ImageLoader)this.ownerRef.get();
		if (loader != null) {
			// Repeated register calls reuse the first monitor.
			if (this.connectivityMonitor == null) {
				Object monitor;
				if (loader.options.networkObserverEnabled) {
					Context appContext = loader.context;
					ConnectivityManager manager = appContext.getSystemService(ConnectivityManager.class);
					if (manager != null && MediaUtils2.checkPermission(appContext, "android.permission.ACCESS_NETWORK_STATE") == 0) {
						try {
							monitor = new ComponentHolder(manager, this);
						} catch (Exception e) {
							// A failing ComponentHolder constructor falls back to the same monitor
							// used when network observation is off or not permitted.
							monitor = new FontRequestConfig(7);
						}
					} else {
						monitor = new FontRequestConfig(7);
					}
				} else {
					monitor = new FontRequestConfig(7);
				}

				this.connectivityMonitor = (ConnectivityMonitor)monitor;
				// connected starts true and is replaced here by the monitor's first reading.
				this.connected = ((ConnectivityMonitor)monitor).isOnline();
			}
		} else {
			this.stop();
		}
	}

	public final synchronized void stop() {
		if (!this.stopped) {
			this.stopped = true;
			Context appContext = this.context;
			if (appContext != null) {
				appContext.unregisterComponentCallbacks(this);
			}

			ConnectivityMonitor monitor = this.connectivityMonitor;
			if (monitor != null) {
				monitor.shutdown();
			}

			this.ownerRef.clear();
		}
	}

	@Override
	public final synchronized void onConfigurationChanged(Configuration config) {
		if ((ImageLoader)this.ownerRef.get() == null) {
			this.stop();
		}

	}

	@Override
	public final synchronized void onLowMemory() {
		// 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE, so low memory takes the full trim path.
		this.onTrimMemory(80);
	}

	@Override
	public final synchronized void onTrimMemory(int level) {
		ImageLoader loader = (ImageLoader)this.ownerRef.get();
		if (loader != null) {
			ConfigState state = (ConfigState)loader.memoryCache.getValue();
			if (state != null) {
				state.cache.trimMemory(level);
				CacheStore store = state.store;
				synchronized (store) {
					// The store is cleared from level 10 up except 20 (TRIM_MEMORY_UI_HIDDEN): 80
					// and 15 clear it, while 5 and 20 only trim the cache.
					if (level >= 10 && level != 20) {
						store.clear();
					}
				}
			}
		} else {
			this.stop();
		}

	}
}
