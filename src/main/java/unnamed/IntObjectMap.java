/*
 * Open-addressing map from int keys to objects. Keys and values sit in parallel arrays, and a
 * control array packs one byte per slot, eight bytes to a long. containsKey and get share one
 * probe: hash the key, use 7 bits as a tag and the higher bits as a start slot, scan eight control
 * bytes at once, then check each tag hit against keys. equals, hashCode and toString walk the
 * control words directly and visit only slots whose control byte is below 0x80. capacityMask
 * bounds every slot index through a bitwise AND.
 */
package unnamed;

public abstract class IntObjectMap {
    public long[] control;
    public int[] keys;
    public int capacityMask;
    public int size;
    public Object[] values;

    public final boolean containsKey(int key) {
        // The key is multiplied by a constant and the low half is folded into the high half; the
        // low 7 bits become the tag, and the bits above them choose the first probe position.
        int hash = Integer.hashCode(key) * -862048943;
        hash ^= hash << 16;
        int h2 = hash & 0x7f;
        final int mask = this.capacityMask;
        int probe = hash >>> 7 & mask;
        int step = 0;
        while (true) {
            final long[] ctrl = this.control;
            int wordIndex = probe >> 3;
            int shift = (probe & 7) << 3;
            // Eight control bytes starting at the probe position
            long group = ctrl[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | ctrl[wordIndex] >>> shift;
            long match = h2 * 0x0101010101010101L ^ group;
            // Broadcasting the tag into every byte and XORing turns matching bytes into zero, and
            // this test sets 0x80 on them; it can also flag a byte next to a real zero, so each
            // candidate is checked against keys.
            long candidates = ~match & match - 0x0101010101010101L & 0x8080808080808080L;
            while (candidates != 0L) {
                // Byte position plus probe, wrapped by the mask: a candidate in byte 2 with probe
                // 13 is slot 15.
                int slot = (Long.numberOfTrailingZeros(candidates) >> 3) + probe & mask;
                if (this.keys[slot] == key) {
                    return true;
                }
                candidates &= candidates - 1L;
            }
            // An empty slot in the group ends the probe sequence
            if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
                return false;
            }
            step += 8;
            // The step grows by 8 on each round, so the probe visits p, p+8, p+24, p+48, each
            // taken modulo the capacity.
            probe = probe + step & mask;
        }
    }

    /**
     * Uses the same probe as containsKey; it returns null both for a missing key and for a key
     * mapped to null, so only containsKey tells the two apart.
     */
    public final Object get(int key) {
        int hash = Integer.hashCode(key) * -862048943;
        hash ^= hash << 16;
        int h2 = hash & 0x7f;
        final int mask = this.capacityMask;
        int probe = hash >>> 7 & mask;
        int step = 0;
        while (true) {
            final long[] ctrl = this.control;
            int wordIndex = probe >> 3;
            int shift = (probe & 7) << 3;
            // Eight control bytes starting at the probe position
            long group = ctrl[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | ctrl[wordIndex] >>> shift;
            long match = h2 * 0x0101010101010101L ^ group;
            long candidates = ~match & match - 0x0101010101010101L & 0x8080808080808080L;
            while (candidates != 0L) {
                int slot = (Long.numberOfTrailingZeros(candidates) >> 3) + probe & mask;
                if (this.keys[slot] == key) {
                    return this.values[slot];
                }
                candidates &= candidates - 1L;
            }
            // An empty slot in the group ends the probe sequence
            if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
                return null;
            }
            step += 8;
            probe = probe + step & mask;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof IntObjectMap)) return false;
        final IntObjectMap m = (IntObjectMap) other;
        // Sizes are compared first, so finding each of this map's entries in the other is enough;
        // without this check a larger map holding the same pairs would compare equal.
        if (m.size != this.size) return false;

        // Single-pass equality over control bytes: both maps must share key set
        // and value equality.
        final int[] oKeys = this.keys;
        final Object[] oValues = this.values;
        final long[] oCtrl = this.control;
        final int lastGroup = oCtrl.length - 2;
        for (int g = 0; g <= lastGroup; g++) {
            long word = oCtrl[g];
            // A group is skipped when every byte has bit 7 set and bit 0 clear, because such a
            // group holds no entry.
            long ctrlHigh = (~(word << 7)) & word & 0x8080808080808080L;
            if (ctrlHigh == 0x8080808080808080L) continue;
            // Gives 8 for every group before lastGroup and 7 for lastGroup, after which the loop
            // breaks: with 3 control words, group 0 scans 8 slots and group 1 scans 7.
            int slotsInGroup = 8 - (~(g - lastGroup) >>> 31);
            for (int b = 0; b < slotsInGroup; b++) {
                long c = word & 0xFFL;
                if (c < 0x80L) {
                    int slot = (g << 3) + b;
                    int k = oKeys[slot];
                    Object v = oValues[slot];
                    if (v == null) {
                        // A null value matches only if the other map holds the key and also maps
                        // it to null.
                        if (m.get(k) != null || !m.containsKey(k)) return false;
                    } else {
                        if (!v.equals(m.get(k))) return false;
                    }
                }
                word >>= 8;
            }
            if (slotsInGroup != 8) break;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = 0;
        final int[] oKeys = this.keys;
        final Object[] oValues = this.values;
        final long[] oCtrl = this.control;
        final int lastGroup = oCtrl.length - 2;
        for (int g = 0; g <= lastGroup; g++) {
            long word = oCtrl[g];
            long ctrlHigh = (~(word << 7)) & word & 0x8080808080808080L;
            if (ctrlHigh == 0x8080808080808080L) continue;
            int slotsInGroup = 8 - (~(g - lastGroup) >>> 31);
            for (int b = 0; b < slotsInGroup; b++) {
                long c = word & 0xFFL;
                if (c < 0x80L) {
                    int slot = (g << 3) + b;
                    int k = oKeys[slot];
                    Object v = oValues[slot];
                    // Summing key XOR value hash makes the result independent of slot order, so
                    // equal maps with different layouts hash the same.
                    h += k ^ (v == null ? 0 : v.hashCode());
                }
                word >>= 8;
            }
            if (slotsInGroup != 8) break;
        }
        return h;
    }

    @Override
    public final String toString() {
        if (size == 0) return "{}";
        StringBuilder sb = new StringBuilder().append('{');
        int printed = 0;
        final int[] oKeys = this.keys;
        final Object[] oValues = this.values;
        final long[] oCtrl = this.control;
        final int lastGroup = oCtrl.length - 2;
        for (int g = 0; g <= lastGroup; g++) {
            long word = oCtrl[g];
            long ctrlHigh = (~(word << 7)) & word & 0x8080808080808080L;
            if (ctrlHigh == 0x8080808080808080L) continue;
            int slotsInGroup = 8 - (~(g - lastGroup) >>> 31);
            for (int b = 0; b < slotsInGroup; b++) {
                long c = word & 0xFFL;
                if (c < 0x80L) {
                    int slot = (g << 3) + b;
                    int k = oKeys[slot];
                    Object v = oValues[slot];
                    // A value that is the map itself prints as (this), which avoids endless
                    // recursion through toString.
                    sb.append(k).append("=").append(v == this ? "(this)" : v);
                    printed++;
                    if (printed < size) sb.append(", ");
                }
                word >>= 8;
            }
            if (slotsInGroup != 8) break;
        }
        sb.append('}');
        return sb.toString();
    }
}
