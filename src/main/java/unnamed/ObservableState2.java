/*
 * Map entry whose setValue writes through to the backing map of the iterator that produced it,
 * while keeping that iterator usable.
 */
package unnamed;

public final class ObservableState2 extends IndexedEntry implements MutableEntryMarker {
    public final IteratorHolder stateHolder;
    public Object value;

    public ObservableState2(IteratorHolder stateHolder, Object key, Object value) {
        super(0, key, value);
        this.stateHolder = stateHolder;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object obj) {
        Object previousValue = this.value;
        this.value = obj;

        EntryIterator StateMap = (EntryIterator) this.stateHolder.iterator;
        LinkedBacking buffer = StateMap.builder;
        Object keyK = this.key;

        // If the key has left the backing map, only this entry's own value changes and the
        // previous value is returned.
        if (!buffer.containsKey(keyK)) {
            return previousValue;
        }

        if (StateMap.pathValid) {
            if (!StateMap.pathValid) {
                Fail.illegalState();
                return null;
            }
            Bucket node = StateMap.path[StateMap.pathIndex];
            // The key at the current path position is read before put so the path can be rebuilt
            // from its hash afterwards; a null key hashes as 0.
            Object oldForHash = node.buffer[node.index];
            buffer.put(keyK, obj);
            // Rebuild the iteration path since the write may have changed the backing structure
            StateMap.resetPath(oldForHash != null ? oldForHash.hashCode() : 0, buffer.root, oldForHash, 0);
        } else {
            buffer.put(keyK, obj);
        }

        // Copying the map's modCount after this write lets the iterator's modification check match
        // the map again.
        StateMap.expectedModCount = buffer.modCount;
        return previousValue;
    }
}
