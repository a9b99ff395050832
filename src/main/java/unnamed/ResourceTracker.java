/*
 * Holds a lock, an insertion-ordered cache map and pending set, and a volatile closed flag.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceTracker {
    public final DispatcherHolder lock = new DispatcherHolder(23);
    public final LinkedHashMap cache = new LinkedHashMap<>();
    public final LinkedHashSet pending = new LinkedHashSet<>();
    public volatile boolean closed;

    public static void closeQuietly(AutoCloseable ac) {
        // A null resource is skipped, and exceptions from close go to Fail.report instead of
        // propagating.
        try {
            if (ac != null) {
                HashUtils.close((AutoCloseable) ac);
            }
        } catch (Exception e) {
            Fail.report(e);
        }
    }
}
