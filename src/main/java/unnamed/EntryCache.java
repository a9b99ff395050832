/*
 * Keeps cache entries in insertion order; clearAll disposes each entry in that order before
 * emptying the map.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class EntryCache {

    public final LinkedHashMap entries = new LinkedHashMap<>();

    public final void clearAll() {
        LinkedHashMap entries = this.entries;

        for (CacheEntry entry : (Collection<CacheEntry>) entries.values()) {
            entry.dispose();
        }

        entries.clear();
    }
}
