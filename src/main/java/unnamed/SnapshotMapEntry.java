/*
 * Mutable map entry produced from a SnapshotIterator. It copies the key and value of the
 * iterator's current entry when constructed, and setValue writes through to the iterator's
 * SnapshotStateMap.
 */
package unnamed;

import java.util.Map;

public final class SnapshotMapEntry implements Map.Entry, MutableEntryMarker {
    public final SnapshotIterator owner;

    public final Object key;

    public Object value;

    public SnapshotMapEntry(SnapshotIterator owner) {
        this.owner = owner;
        Map.Entry entry = owner.entry;

        this.key = entry.getKey();
        entry = owner.entry;

        this.value = entry.getValue();
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final Object setValue(Object value) {
        Object result;

        SnapshotIterator iterator = owner;

        SnapshotStateMap stateMap = iterator.map;
        int modCount = stateMap.getReadableRecord().modifications;

        // A write is allowed only while the map's modification count still matches the iterator's.
        // The iterator then takes the new count, so this put is not seen as a concurrent change,
        // and a mismatch throws.
        if (modCount == iterator.modCount) {
            result = this.value;
            stateMap.put(key, value);
            iterator.modCount = stateMap.getReadableRecord().modifications;
            this.value = value;
        } else {
            ThrowHelper2.throwConcurrentModification();
            return null;
        }
        return result;
    }
}
