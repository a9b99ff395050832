/*
 * Exposes a gd2 hash set as a java.util.Set. Both fields point to the same set: reads go through
 * delegate and writes go through mutable, so each sees the other's changes. The bulk methods
 * compare the size field d before and after to report whether anything changed. retainAll scans
 * the set's slot metadata directly and removes entries by slot index as it goes.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ObjectSetWrapper implements SetMarker, Set, LongSetLike {
    public final gd2 delegate;
    public final gd2 mutable;

    public ObjectSetWrapper(gd2 set) {
        this.delegate = set;
        this.mutable = set;
    }

    @Override
    public final boolean add(Object obj) {
        return this.mutable.a(obj);
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Throws NullPointerException for a null collection. The same check opens the other bulk
        // methods.
        collection.getClass();
        gd2 set = this.mutable;
        int size = set.d;
        for (Object obj : (Iterable) collection) {
            set.k(obj);
        }
        // Adding only elements that are already present leaves d unchanged, so the result is
        // false. Duplicates within the collection count once.
        return size != set.d;
    }

    @Override
    public final void clear() {
        this.mutable.b();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.delegate.c(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        // An empty collection returns true.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!this.delegate.c(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only another ObjectSetWrapper can be equal, not any other Set, and then only when the
        // wrapped sets are equal.
        if (o == null || ObjectSetWrapper.class != o.getClass()) return false;
        return this.delegate.equals(((ObjectSetWrapper) o).delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.delegate.g();
    }

    @Override
    public final Iterator iterator() {
        return new of1(this);
    }

    @Override
    public final boolean remove(Object obj) {
        return this.mutable.l(obj);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        gd2 set = this.mutable;
        int size = set.d;
        for (Object obj : (Iterable) collection) {
            set.i(obj);
        }
        return size != set.d;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        gd2 set = this.mutable;
        Object[] objArr = set.b;
        int size = set.d;
        long[] jArr = set.a;
        // length is the index of the last metadata word scanned. With fewer than two words it is
        // negative, nothing is removed and the result is false.
        int length = jArr.length - 2;
        // Walk the metadata groups of 8 control bytes; a byte below 0x80 marks an occupied slot
        if (length >= 0) {
            int i2 = 0;
            while (true) {
                long j = jArr[i2];
                if (((((~j) << 7) & j) & (-9187201950435737472L)) != -9187201950435737472L) {
                    // For every word before the last, i2 - length is negative, its complement is
                    // non-negative and >>> 31 gives 0, so 8 bytes are read. For the last word, ~0
                    // >>> 31 is 1, so 7 bytes are read and the loop then stops.
                    int i3 = 8 - ((~(i2 - length)) >>> 31);
                    for (int i4 = 0; i4 < i3; i4++) {
                        if ((255 & j) < 128) {
                            // The slot index is the word index times 8 plus the byte position. For
                            // example, byte 3 of word 2 is slot 19, which indexes objArr and is
                            // passed to set.m.
                            int i5 = (i2 << 3) + i4;
                            if (!CollectionUtils.containsElement((Iterable) collection, objArr[i5])) {
                                set.m(i5);
                            }
                        }
                        // Shifts the next control byte into the low 8 bits.
                        j >>= 8;
                    }
                    if (i3 != 8) {
                        break;
                    }
                }
                if (i2 == length) {
                    break;
                }
                i2++;
            }
        }
        // True if at least one element was removed.
        return size != set.d;
    }

    @Override
    public final int size() {
        return this.delegate.d;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        objArr.getClass();
        return MediaUtils2.toTypedArray(this, objArr);
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final Object[] toArray() {
        return MediaUtils2.toObjectArray(this);
    }
}
