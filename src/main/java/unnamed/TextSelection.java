/*
 * Immutable pair of start and end positions plus a handlesCrossed flag, with value equality,
 * hashing and a readable string form. copy builds a changed copy.
 */
package unnamed;

public final class TextSelection {
    public final boolean handlesCrossed;
    public final o43 start;
    public final o43 end;

    public TextSelection(o43 start, o43 end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }

    public static TextSelection copy(TextSelection selection, o43 start, o43 end, boolean handlesCrossed, int mask) {
        // A set mask bit keeps the old field: bit 1 keeps start and bit 2 keeps end. For example,
        // mask 1 with new start S and end E gives (old start, E). handlesCrossed always comes from
        // the argument.
        o43 start1 = (mask & 1) != 0 ? selection.start : start;
        o43 end1 = (mask & 2) != 0 ? selection.end : end;
        // This is only a null check, and it comes after the field reads, so a null selection with
        // a set mask bit throws above instead.
        selection.getClass();
        return new TextSelection(start1, end1, handlesCrossed);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextSelection)) {
            return false;
        }
        TextSelection other = (TextSelection) o;
        if (!go1.k(start, other.start)) {
            return false;
        }
        if (!go1.k(end, other.end)) {
            return false;
        }
        return handlesCrossed == other.handlesCrossed;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (start.hashCode() * 31 + end.hashCode()) * 31 +
        // Boolean.hashCode(handlesCrossed). A null start or end throws here.
        int h = start.hashCode() * 31;
        int h1 = (end.hashCode() + h) * 31;
        return Boolean.hashCode(handlesCrossed) + h1;
    }

    @Override
    public final String toString() {
        return "Selection(start=" + start + ", end=" + end + ", handlesCrossed=" + handlesCrossed + ")";
    }
}
