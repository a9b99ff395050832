/*
 * Lazily creates backends by name and caches them in a shared map. The constructor builds a
 * factory loader from the context and keeps the options, whose context and two clocks are passed
 * to every new backend. getBackend is the only read path, and it guards the map with the instance
 * lock.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
    public final HashMap<String, Backend> backends = new HashMap<>();
    public final BackendFactoryLoader factories;
    public final BackendOptions options;

    public BackendRegistry(Context context, BackendOptions options) {
        BackendFactoryLoader loader = new BackendFactoryLoader(context);
        this.factories = loader;
        this.options = options;
    }

    // Backends are created on first request and cached by name.
    public final Backend getBackend(String str) {
        Backend backend;
        // Checking and inserting under one lock means two threads asking for the same new name
        // cannot both create a backend.
        synchronized (this) {
            if (this.backends.containsKey(str)) {
                backend = this.backends.get(str);
            } else {
                CctBackendFactory factory = this.factories.getFactory(str);
                // An unknown name is not cached, so a later call looks up the factory again.
                if (factory == null) {
                    return null;
                }
                Backend created = factory.create(new BackendCreationContext((Context) this.options.context, (TimeSource) this.options.primaryClock, (TimeSource) this.options.secondaryClock, str));
                this.backends.put(str, created);
                backend = created;
            }
        }
        return backend;
    }
}
