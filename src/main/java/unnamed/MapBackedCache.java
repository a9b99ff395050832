/*
 * Keeps CacheEntry values in a HashMap keyed by the lookup object, and remove runs the base
 * removal before dropping the map entry.
 */
package unnamed;

import java.util.HashMap;

public final class MapBackedCache extends CacheBase {
    public final HashMap cache = new HashMap();

    @Override // unnamed.CacheBase
    public final CacheEntry lookup(Object obj) {
        return (CacheEntry) this.cache.get(obj);
    }

    @Override // unnamed.CacheBase
    public final Object remove(Object obj) {
        Object remove = super.remove(obj);
        this.cache.remove(obj);
        return remove;
    }
}
