/*
 * Presents one slot of a BackingMap's parallel keys and values arrays as a Map.Entry. The entry
 * snapshots the map's modCount when created, and every read or write compares it again, throwing
 * ConcurrentModificationException after any modCount change. Reads need an allocated values array,
 * while setValue allocates one lazily.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class ArrayMapEntry implements Map.Entry, MappedEntry {

    public final BackingMap map;
    public final int index;
    public final int expectedModCount;

    public ArrayMapEntry(BackingMap map, int index) {
        // Dereferences map so that a null map fails here with NullPointerException rather than at
        // a later access.
        map.getClass();
        this.map = map;
        this.index = index;
        // The snapshot is never refreshed, so once the map's modCount moves this entry stays
        // unusable.
        this.expectedModCount = map.modCount;
    }

    public final void checkForComodification() {
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry other = (Map.Entry) obj;
            return ObjectsUtil.equal(other.getKey(), getKey()) && ObjectsUtil.equal(other.getValue(), getValue());
        }
        return false;
    }

    @Override
    public final Object getKey() {
        checkForComodification();
        return map.keys[index];
    }

    @Override
    public final Object getValue() {
        checkForComodification();
        Object[] values = map.values;
        // A null values array throws NullPointerException here, before any setValue has allocated
        // it.
        values.getClass(); // check if values array is allocated
        return values[index];
    }

    @Override
    public final int hashCode() {
        Object key = getKey();
        int keyHash = key != null ? key.hashCode() : 0;

        Object value = getValue();
        int valueHash = value != null ? value.hashCode() : 0;

        // Follows the Map.Entry hash rule, with null parts counting as 0; for example key hash 6
        // and value hash 3 give 6 ^ 3 = 5.
        return keyHash ^ valueHash;
    }

    @Override
    public final Object setValue(Object newValue) {
        checkForComodification();
        BackingMap map = this.map;
        map.checkWritable();

        Object[] values = map.values;
        // Sized to the keys array's length so that index, valid for keys, is valid here too; every
        // other slot starts null.
        if (values == null) {
            int size = map.keys.length;
            if (size < 0) {
                ThrowHelper2.throwIllegalArgumentMessage("capacity must be non-negative.");
                return null;
            }

            values = new Object[size];
            map.values = values;
        }

        Object oldValue = values[index];
        values[index] = newValue;
        return oldValue;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
