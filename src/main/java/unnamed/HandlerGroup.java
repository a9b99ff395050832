/*
 * Keeps handler entries in a WeakRefList with initial room for 16, sends each dispatch to all of
 * them and prunes entries whose handle is no longer referenced.
 */
package unnamed;

public class HandlerGroup {
    public final WeakRefList entries = new WeakRefList(new HandlerEntry[16]);
    public final ObjectPool pool = new ObjectPool(10);

    public boolean dispatch(LongKeyObjectMap longKeyObjectMap, ValueInput input, Loader2 loader, boolean flag) {
        WeakRefList weakRefList = this.entries;
        Object[] array = weakRefList.array;
        int size = weakRefList.size;
        boolean dispatched = false;
        for (int i = 0; i < size; i++) {
            // The entry's dispatch runs before the flag test, so every entry is called even after
            // one has returned true. The result is true if any entry returned true.
            if (!((HandlerEntry) array[i]).dispatch(longKeyObjectMap, input, loader, flag) && !dispatched) {
                dispatched = false;
            } else {
                dispatched = true;
            }
        }
        return dispatched;
    }

    public void removeFinished(Loader2 loader) {
        WeakRefList weakRefList = this.entries;
        // Walks from the end so that removeAt does not shift entries not yet visited. Entries
        // whose handle refCount is 0 are dropped.
        for (int i = weakRefList.size - 1; -1 < i; i--) {
            Handle handle = ((HandlerEntry) weakRefList.array[i]).handle;
            if (handle.refCount == 0) {
                weakRefList.removeAt(i);
            }
        }
    }
}
