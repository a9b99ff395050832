/*
 * Stores one or more values per key in an ObjectMap: a single value is stored directly and several
 * are stored in a ValueList. removeLast pops the newest value under the null key and keeps that
 * layout, and allValues flattens every stored value, single or list, into one ValueList.
 */
package unnamed;

public final class MultiValueMap {

    public final ObjectMap map;

    public MultiValueMap(ObjectMap map) {
        this.map = map;
    }

    public static final Object removeLast(ObjectMap objectMap) {
        Object objFirst = objectMap.get(null);
        if (objFirst == null) {
            return null;
        }
        if (objFirst instanceof ValueList) {
            ValueList mutableList = (ValueList) objFirst;
            if (!mutableList.isEmpty()) {
                // Example: under [a, b], b is removed; one element remains, so a is stored
                // directly again under null.
                int last = mutableList.size - 1;
                Object removed = mutableList.get(last);
                mutableList.removeAt(last);
                // An emptied list removes the key, so the null key never maps to an empty list.
                if (mutableList.isEmpty()) {
                    objectMap.remove(null);
                }
                if (mutableList.size == 1) {
                    objectMap.put(null, mutableList.first());
                }
                return removed;
            }
            // An empty ValueList stored under the key is reported through
            // ThrowHelper.throwNoSuchElement.
            ThrowHelper.throwNoSuchElement("List is empty.");
            return null;
        }
        // A single stored value is removed together with its entry and returned.
        objectMap.remove(null);
        return objFirst;
    }

    public static final ValueList allValues(ObjectMap objectMap) {
        if (objectMap.isEmpty()) {
            // An empty map returns the shared ObjectLists.EMPTY rather than a new list.
            return ObjectLists.EMPTY;
        }
        ValueList result = new ValueList();
        Object[] values = objectMap.values;
        long[] metadata = objectMap.metadata;
        // Each long in metadata packs eight one-byte slot flags. A byte below 128, with its top
        // bit clear, marks an occupied slot, and that slot's value sits at group * 8 + slot.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // Skip groups in which no slot is occupied
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // For groups before lastIndex, group - lastIndex is negative and count is 8.
                    // For the last group it is 0, and ~0 >>> 31 is 1, so 7 slots are read and the
                    // loop returns.
                    int count = 8 - (~(group - lastIndex) >>> 31);
                    for (int slot = 0; slot < count; slot++) {
                        if ((0xffL & slots) < 128L) {
                            Object value = values[(group << 3) + slot];
                            // ValueList entries are appended in their stored order, and single
                            // values are added as they are.
                            if (value instanceof ValueList) {
                                result.addAll((ValueList) value);
                            } else {
                                result.add(value);
                            }
                        }
                        slots >>= 8;
                    }
                    if (count != 8) {
                        return result;
                    }
                }
                if (group == lastIndex) {
                    return result;
                }
                group++;
            }
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MultiValueMap) {
            return this.map.equals(((MultiValueMap) obj).map);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiValueMap(map=" + this.map + ')';
    }
}
