/*
 * Stores a set of longs in immutable instances. A 128-value window starts at base, with offsets 0
 * to 63 in lowBits and 64 to 127 in highBits, and values below base sit in a sorted array searched
 * with LongArrays.search. add, remove, plus and minus each return either this or a new instance,
 * leaving the receiver unchanged. When add gets a value above the window, it moves the base up and
 * spills the old window bits into the array. plus and minus use a single bitwise step only when
 * both sets share the same base and the same array object; otherwise they add or remove values one
 * at a time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class LongSet implements Iterable<Long>, LongSetLike {
    /**
     * plus and minus detect EMPTY by identity, so a set emptied by remove is a different instance
     * and takes the general path.
     */
    public static final LongSet EMPTY = new LongSet(0, 0, 0, null);
    public final long base;
    public final long highBits;
    public final long lowBits;
    public final long[] sparseValues;

    public LongSet(long highBits, long lowBits, long base, long[] sparseValues) {
        this.highBits = highBits;
        this.lowBits = lowBits;
        this.base = base;
        this.sparseValues = sparseValues;
    }

    public final LongSet add(long value) {
        long offset = value - this.base;
        if (ObjectsUtil.compareLong(offset, 0L) >= 0 && ObjectsUtil.compareLong(offset, 64L) < 0) {
            // Bit n of lowBits stands for base + n; adding a value that is already present falls
            // through to return this.
            long mask = 1L << ((int) offset);
            if ((this.lowBits & mask) == 0) {
                return new LongSet(this.highBits, this.lowBits | mask, this.base, this.sparseValues);
            }
        } else if (ObjectsUtil.compareLong(offset, 64L) >= 0 && ObjectsUtil.compareLong(offset, 128L) < 0) {
            long mask = 1L << (((int) offset) - 64);
            if ((this.highBits & mask) == 0) {
                return new LongSet(this.highBits | mask, this.lowBits, this.base, this.sparseValues);
            }
        } else if (ObjectsUtil.compareLong(offset, 128L) < 0) {
            // below the base: kept in the sorted sparse array
            long[] sparse = this.sparseValues;
            if (sparse != null) {
                // A negative search result encodes the insertion point as -(index + 1). For
                // example, -3 means insert at 2, and the tail is then copied one place to the
                // right.
                int index = LongArrays.search(sparse, value);
                if (index < 0) {
                    int insertAt = -(index + 1);
                    long[] grown = new long[sparse.length + 1];
                    ArrayUtils.copy(sparse, grown, 0, 0, insertAt);
                    ArrayUtils.copy(sparse, grown, insertAt + 1, insertAt, sparse.length);
                    grown[insertAt] = value;
                    return new LongSet(this.highBits, this.lowBits, this.base, grown);
                }
            } else {
                // The first value below base creates a one-element array.
                return new LongSet(this.highBits, this.lowBits, this.base, new long[]{value});
            }
        } else if (!contains(value)) {
            // above the bit window: move the base up and spill bits that fall out into the sparse array
            long newBase = (value + 1) / 64 * 64;
            // When value + 1 overflows, the base is pinned at 2^63 - 128, where base + 127 equals
            // Long.MAX_VALUE.
            if (ObjectsUtil.compareLong(newBase, 0L) < 0) {
                newBase = 9223372036854775680L;
            }
            long low = this.lowBits;
            long high = this.highBits;
            long currentBase = this.base;
            LongSetBuilder builder = null;
            // Each pass spills the current low word into the builder and then shifts the high word
            // down by 64. From base 0, the first pass spills 0..63 and the second spills 64..127.
            // The loop stops once the high word is empty, leaving an empty window at newBase, or
            // when currentBase reaches newBase, in which case the shifted word is kept and
            // currentBase becomes the base.
            while (true) {
                if (ObjectsUtil.compareLong(currentBase, newBase) >= 0) {
                    newBase = currentBase;
                    break;
                }
                if (low != 0) {
                    if (builder == null) {
                        // The builder is created from the current array only once something needs
                        // spilling.
                        builder = new LongSetBuilder(this.sparseValues);
                    }
                    // Bits are scanned upward, so spilled values are appended in increasing order.
                    for (int bit = 0; bit < 64; bit++) {
                        if ((low & (1L << bit)) != 0) {
                            ((LongList) builder.list).add(bit + currentBase);
                        }
                    }
                }
                if (high == 0) {
                    low = 0;
                    break;
                }
                currentBase += 64;
                low = high;
                high = 0;
            }
            long[] sparse;
            if (builder != null) {
                LongList list = (LongList) builder.list;
                int size = list.size;
                // If no values were collected, the old array is kept rather than replaced with a
                // zero-length one.
                if (size == 0) {
                    sparse = null;
                } else {
                    sparse = new long[size];
                    long[] content = list.content;
                    for (int i = 0; i < size; i++) {
                        sparse[i] = content[i];
                    }
                }
                if (sparse == null) {
                    sparse = this.sparseValues;
                }
            } else {
                sparse = this.sparseValues;
            }
            // The recursive add places value against the new base. With base 0 and value 191,
            // newBase is 192, the offset is -1, and 191 goes into the array.
            return new LongSet(high, low, newBase, sparse).add(value);
        }
        return this;
    }

    public final boolean contains(long value) {
        long offset = value - this.base;
        // This mirrors add's branches: offsets 0..63 test lowBits and 64..127 test highBits.
        if (ObjectsUtil.compareLong(offset, 0L) >= 0 && ObjectsUtil.compareLong(offset, 64L) < 0) {
            return (this.lowBits & (1L << ((int) offset))) != 0;
        }
        if (ObjectsUtil.compareLong(offset, 64L) >= 0 && ObjectsUtil.compareLong(offset, 128L) < 0) {
            return (this.highBits & (1L << (((int) offset) - 64))) != 0;
        }
        // Nothing above the window is stored, so only negative offsets reach the array search.
        if (ObjectsUtil.compareLong(offset, 0L) > 0) {
            return false;
        }
        long[] sparse = this.sparseValues;
        return sparse != null && LongArrays.search(sparse, value) >= 0;
    }

    public final LongSet minus(LongSet other) {
        LongSet empty = EMPTY;
        if (other == empty) {
            return this;
        }
        if (this == empty) {
            return empty;
        }
        long otherBase = other.base;
        long[] otherSparse = other.sparseValues;
        long otherLow = other.lowBits;
        long otherHigh = other.highBits;
        // This step applies only when the array is the very same object, not merely equal
        // contents.
        if (otherBase == this.base && otherSparse == this.sparseValues) {
            return new LongSet(this.highBits & (~otherHigh), this.lowBits & (~otherLow), this.base, this.sparseValues);
        }
        // In the general case other's values are removed one at a time: its array values first,
        // then its low and high window bits, mapped back through other's base.
        LongSet result = this;
        if (otherSparse != null) {
            for (long value : otherSparse) {
                result = result.remove(value);
            }
        }
        if (otherLow != 0) {
            for (int bit = 0; bit < 64; bit++) {
                if (((1L << bit) & otherLow) != 0) {
                    result = result.remove(bit + otherBase);
                }
            }
        }
        if (otherHigh != 0) {
            for (int bit = 0; bit < 64; bit++) {
                if (((1L << bit) & otherHigh) != 0) {
                    // High bit n stands for base + 64 + n.
                    result = result.remove(otherBase + 64 + bit);
                }
            }
        }
        return result;
    }

    @Override
    public final Iterator<Long> iterator() {
        // The iterator walks a LongSetIterator over this set, wrapped by TextRanges.asIterator.
        return TextRanges.asIterator(new LongSetIterator(this, null));
    }

    public final LongSet plus(LongSet other) {
        LongSet empty = EMPTY;
        if (other == empty) {
            return this;
        }
        if (this == empty) {
            return other;
        }
        long otherBase = other.base;
        long[] otherSparse = other.sparseValues;
        long otherLow = other.lowBits;
        long otherHigh = other.highBits;
        long ownBase = this.base;
        long ownLow = this.lowBits;
        long ownHigh = this.highBits;
        long[] ownSparse = this.sparseValues;
        if (otherBase == ownBase && otherSparse == ownSparse) {
            // With a shared base and array, the union is the OR of the two windows.
            return new LongSet(ownHigh | otherHigh, ownLow | otherLow, ownBase, ownSparse);
        }
        if (ownSparse == null) {
            // this set has only bits: add them into the other set
            LongSet result = other;
            if (ownSparse != null) {
                for (long value : ownSparse) {
                    result = result.add(value);
                }
            }
            if (ownLow != 0) {
                for (int bit = 0; bit < 64; bit++) {
                    if (((1L << bit) & ownLow) != 0) {
                        result = result.add(bit + ownBase);
                    }
                }
            }
            if (ownHigh != 0) {
                for (int bit = 0; bit < 64; bit++) {
                    if (((1L << bit) & ownHigh) != 0) {
                        result = result.add(ownBase + 64 + bit);
                    }
                }
            }
            return result;
        }
        // Otherwise other's values are added into this one at a time, array values first, then
        // window bits.
        LongSet result = this;
        if (otherSparse != null) {
            for (long value : otherSparse) {
                result = result.add(value);
            }
        }
        if (otherLow != 0) {
            for (int bit = 0; bit < 64; bit++) {
                if (((1L << bit) & otherLow) != 0) {
                    result = result.add(bit + otherBase);
                }
            }
        }
        if (otherHigh != 0) {
            for (int bit = 0; bit < 64; bit++) {
                if (((1L << bit) & otherHigh) != 0) {
                    result = result.add(otherBase + 64 + bit);
                }
            }
        }
        return result;
    }

    public final LongSet remove(long value) {
        long offset = value - this.base;
        if (ObjectsUtil.compareLong(offset, 0L) >= 0 && ObjectsUtil.compareLong(offset, 64L) < 0) {
            long mask = 1L << ((int) offset);
            if ((this.lowBits & mask) == 0) {
                return this;
            }
            // Clearing the bit leaves base and array untouched.
            return new LongSet(this.highBits, this.lowBits & (~mask), this.base, this.sparseValues);
        } else if (ObjectsUtil.compareLong(offset, 64L) >= 0 && ObjectsUtil.compareLong(offset, 128L) < 0) {
            long mask = 1L << (((int) offset) - 64);
            if ((this.highBits & mask) == 0) {
                return this;
            }
            return new LongSet(this.highBits & (~mask), this.lowBits, this.base, this.sparseValues);
        } else if (ObjectsUtil.compareLong(offset, 0L) < 0) {
            long[] sparse = this.sparseValues;
            if (sparse == null) {
                return this;
            }
            int index = LongArrays.search(sparse, value);
            if (index < 0) {
                return this;
            }
            int length = sparse.length;
            int newSize = length - 1;
            long[] shrunk = null;
            // Removing the last array value sets the array to null, which contains and add treat
            // the same as having no array.
            if (newSize != 0) {
                shrunk = new long[newSize];
                if (index > 0) {
                    ArrayUtils.copy(sparse, shrunk, 0, 0, index);
                }
                if (index < newSize) {
                    // This copies the part after index one place to the left.
                    ArrayUtils.copy(sparse, shrunk, index, index + 1, length);
                }
            }
            return new LongSet(this.highBits, this.lowBits, this.base, shrunk);
        } else {
            // Values above the window are never stored, so there is nothing to remove.
            return this;
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The output starts with Object's default class-and-hash string, followed by the values in
        // iterator order, joined by ", " inside brackets; an empty set ends in " []".
        builder.append(super.toString());
        builder.append(" [");
        ArrayList values = new ArrayList();
        Iterator<Long> iterator = iterator();
        while (((Scope2) iterator).hasNext()) {
            values.add(String.valueOf(((Number) iterator.next()).longValue()));
        }
        StringBuilder joined = new StringBuilder();
        joined.append((CharSequence) "");
        int count = 0;
        for (Object element : values) {
            int nextCount = count + 1;
            if (count > 0) {
                joined.append((CharSequence) ", ");
            }
            // Every element here is a String from String.valueOf, so the CharSequence branch is
            // the one taken.
            boolean isCharSequence = true;
            if (element != null) {
                isCharSequence = element instanceof CharSequence;
            }
            if (isCharSequence) {
                joined.append((CharSequence) element);
            } else if (element instanceof Character) {
                joined.append(((Character) element).charValue());
            } else {
                joined.append((CharSequence) element.toString());
            }
            count = nextCount;
        }
        joined.append((CharSequence) "");
        builder.append(joined.toString());
        builder.append(']');
        return builder.toString();
    }
}
