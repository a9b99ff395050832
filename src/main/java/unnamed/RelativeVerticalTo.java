/*
 * Value type for a vertical relative offset dy, built on RelativeOffset with the argument 3.
 */
package unnamed;

public final class RelativeVerticalTo extends RelativeOffset {
    public final float dy;

    public RelativeVerticalTo(float dy) {
        super(3);
        this.dy = dy;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeVerticalTo)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself, which is consistent with Float.hashCode.
        return Float.compare(this.dy, ((RelativeVerticalTo) other).dy) == 0;
    }

    public String toString() {
        return "RelativeVerticalTo(dy=" + this.dy + ')';
    }

    public int hashCode() {
        return Float.hashCode(this.dy);
    }
}
