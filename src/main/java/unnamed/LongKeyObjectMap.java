package unnamed;

import java.util.Arrays;

/**
 * Map from long keys to objects, kept as parallel arrays sorted by key. Removed entries are
 * only marked as deleted and are compacted lazily.
 */
public final class LongKeyObjectMap implements Cloneable {

    /**
     * Sorted ascending within 0..size-1 so the binary search can find keys; slots from size onward
     * are unused.
     */
    public long[] keys;
    /**
     * Parallel to keys. A slot holding SparseMarkers.DELETED is a removed entry that still
     * occupies its key slot.
     */
    public Object[] values;
    /**
     * True while some slot below size may hold DELETED; index-based reads compact the arrays first
     * when it is set.
     */
    public boolean dirty;

    /**
     * While dirty, this also counts deleted slots, so it is not the number of live mappings;
     * size2() returns that number.
     */
    public int size;

    /**
     * Creates a map with room for {@code initialCapacity} mappings. A capacity of 0 uses
     * shared empty arrays instead of allocating.
     */
    public LongKeyObjectMap(int initialCapacity) {
        if (initialCapacity == 0) {
            keys = SparseArrayHelpers.EMPTY_LONGS;
            values = SparseArrayHelpers.EMPTY_OBJECTS;
        } else {
            // Round the byte size up to a power of two minus the 12-byte array header.
            int arraySize = initialCapacity * 8;
            for (int i = 4; i < 32; i++) {
                int n = (1 << i) - 12;
                if (initialCapacity * 8 <= n) {
                    arraySize = n;
                    break;
                }
            }
            // Example: capacity 10 needs 80 bytes; the first n of at least 80 is 116 at i = 7, so
            // 116 / 8 gives 14 slots.
            initialCapacity = arraySize / 8;
            keys = new long[initialCapacity];
            values = new Object[initialCapacity];
        }
    }

    /**
     * Removes all mappings from this map.
     */
    public final void clear() {
        final int n = size;
        final Object[] values = this.values;
        // Values are nulled so the map stops referencing them; keys stay as they are because size
        // 0 hides them.
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }
        size = 0;
        dirty = false;
    }

    /**
     * Gets the value mapped from the specified key, or {@code null} if no such
     * mapping has been made.
     */
    public final Object get(long key) {
        final int i = SparseArrayHelpers.binarySearch(keys, size, key);
        // The search still finds a removed key, so the DELETED check is what reports it as absent.
        if (i >= 0 && values[i] != SparseMarkers.DELETED) {
            return values[i];
        }

        return null;
    }

    /**
     * Returns the key at the specified index.
     */
    public final long keyAt(int index) {
        if (index >= 0 && index < size) {
            // Compacting first makes index count only live entries, in key order.
            if (dirty) {
                final long[] keys = this.keys;
                final Object[] values = this.values;
                final int size = this.size;
                int o = 0;
                for (int i = 0; i < size; i++) {
                    final Object value = values[i];
                    if (value != SparseMarkers.DELETED) {
                        if (i != o) {
                            keys[o] = keys[i];
                            values[o] = value;
                            // Clears the vacated slot so it no longer references the moved value.
                            values[i] = null;
                        }
                        o++;
                    }
                }
                dirty = false;
                this.size = o;
            }

            return keys[index];
        }
        ErrorHelpers.throwIndexOutOfBounds(
                StringHelpers.concat(index, "Expected index to be within 0..size()-1, but was "));
        return 0L;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        LongKeyObjectMap clone = (LongKeyObjectMap) super.clone();
        // Both arrays are copied so later puts and removes on either map leave the other alone;
        // the stored values themselves are shared.
        clone.keys = keys.clone();
        clone.values = values.clone();
        return clone;
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public final void put(long key, Object value) {
        int i = SparseArrayHelpers.binarySearch(keys, size, key);

        if (i >= 0) {
            values[i] = value;
        } else {
            // Insertion point at which key keeps the array sorted.
            i = ~i;

            // A deleted slot at the insertion point can take the new key without shifting, because
            // key still sorts between that slot's neighbours.
            if (i < size && values[i] == SparseMarkers.DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            // Compaction runs only when the arrays are full, where it may free room and avoid
            // growing. It moves the insertion point, so the key is searched again.
            if (dirty && size >= keys.length) {

                final long[] keys = this.keys;
                final Object[] values = this.values;
                final int size = this.size;
                int o = 0;
                for (int j = 0; j < size; j++) {
                    final Object cur = values[j];
                    if (cur != SparseMarkers.DELETED) {
                        if (j != o) {
                            keys[o] = keys[j];
                            values[o] = cur;
                            values[j] = null;
                        }
                        o++;
                    }
                }
                dirty = false;
                this.size = o;
                i = ~SparseArrayHelpers.binarySearch(this.keys, this.size, key);
            }


            if (size >= keys.length) {

                // Round the byte size up to a power of two minus the 12-byte array header.
                int newSize = (size + 1) * 8;
                for (int min = 4; min < 32; min++) {
                    final int cur = (1 << min) - 12;
                    if ((size + 1) * 8 <= cur) {
                        newSize = cur;
                        break;
                    }
                }

                newSize /= 8;

                keys = Arrays.copyOf(keys, newSize);
                values = Arrays.copyOf(values, newSize);
            }

            // Opens a gap at i by moving the entries from i onward up one slot; not needed when
            // appending at the end.
            if (size - i != 0) {
                ArrayUtils.copyLongs(keys, keys, i + 1, i, size);
                ArrayUtils.copyObjects(values, i + 1, values, i, size);
            }

            keys[i] = key;
            values[i] = value;
            size++;
        }
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    public final void remove(long key) {
        int i = SparseArrayHelpers.binarySearch(keys, size, key);

        if (i >= 0) {
            if (values[i] != SparseMarkers.DELETED) {
                // Only marks the slot; size stays the same and the key stays in place until a
                // later compaction.
                values[i] = SparseMarkers.DELETED;
                dirty = true;
            }
        }
    }

    /**
     * Given an index in the range {@code 0...size()-1}, returns
     * the value from the {@code index}th key-value mapping that this
     * map stores.
     */
    public final Object valueAt(int index) {
        if (index >= 0 && index < size) {
            if (dirty) {
                final long[] keys = this.keys;
                final Object[] values = this.values;
                final int size = this.size;
                int o = 0;
                for (int i = 0; i < size; i++) {
                    final Object value = values[i];
                    if (value != SparseMarkers.DELETED) {
                        if (i != o) {
                            keys[o] = keys[i];
                            values[o] = value;
                            values[i] = null;
                        }
                        o++;
                    }
                }
                dirty = false;
                this.size = o;
            }

            return values[index];
        }
        ErrorHelpers.throwIndexOutOfBounds(
                StringHelpers.concat(index, "Expected index to be within 0..size()-1, but was "));
        return null;
    }

    /**
     * Returns a string listing the mappings of this map.
     */
    @Override
    public final String toString() {
        // size2() compacts, so the loop below sees only live entries.
        if (size2() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            long key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    /**
     * Compacts deleted entries and returns the number of mappings.
     */
    public final int size2() {
        if (dirty) {
            final long[] keys = this.keys;
            final Object[] values = this.values;
            final int size = this.size;
            int o = 0;
            for (int i = 0; i < size; i++) {
                final Object value = values[i];
                if (value != SparseMarkers.DELETED) {
                    if (i != o) {
                        keys[o] = keys[i];
                        values[o] = value;
                        values[i] = null;
                    }
                    o++;
                }
            }
            dirty = false;
            this.size = o;
        }
        return size;
    }

    /**
     * The argument is ignored; this equals a capacity of 10, which rounds up to 14 slots.
     */
    public LongKeyObjectMap(Object marker) {
        this(10);
    }
}
