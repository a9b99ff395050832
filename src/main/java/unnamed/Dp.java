/*
 * Float wrapper for density-independent sizes, in which NaN prints as an unspecified value.
 */
package unnamed;

public final class Dp
implements Comparable {
    public final float value;

    public Dp(float f) {
        this.value = f;
    }

    /**
     * Returns 0 whenever either side is NaN, so compareTo treats an unspecified value as equal to
     * any other; otherwise Float.compare ordering applies.
     */
    public static int compareValues(float a, float b) {
        if (Float.isNaN(a)) return 0;
        if (Float.isNaN(b)) return 0;
        return Float.compare(a, b);
    }

    public static final Dp of(float f) {
        return new Dp(f);
    }

    public static final boolean areEqual(float a, float b) {
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, unlike ==.
        return Float.compare(a, b) == 0;
    }

    public final float getValue() {
        return this.value;
    }

    @Override
    public final int compareTo(Object other) {
        return Dp.compareValues(this.value, ((Dp)other).value);
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Dp && Float.compare(this.value, ((Dp)object).value) == 0) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return Dp.toDpString(this.value);
    }

    public static String toDpString(float f) {
        if (Float.isNaN(f)) {
            return "Dp.Unspecified";
        }
        // For example, 4.0f prints as 4.0.dp.
        return f + ".dp";
    }
}
