/*
 * Value pair of packed color longs for the selection handle and the selection background, compared
 * through ColorValue.same and printed through the color helpers.
 */
package unnamed;

public final class SelectionColors {
    public final long selectionHandleColor;
    public final long selectionBackgroundColor;

    public SelectionColors(long j, long j2) {
        this.selectionHandleColor = j;
        this.selectionBackgroundColor = j2;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SelectionColors)) {
                return false;
            }
            SelectionColors selectionColors = (SelectionColors) obj;
            // Equality goes through ColorValue.same rather than ==, so the two colors match
            // whenever that helper says so.
            if (!ColorValue.same(this.selectionHandleColor, selectionColors.selectionHandleColor) || !ColorValue.same(this.selectionBackgroundColor, selectionColors.selectionBackgroundColor)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int seed = ColorValue.hashSeed;
        // The handle color's hash times 31, plus the background color's hash.
        return Long.hashCode(this.selectionBackgroundColor) + (Long.hashCode(this.selectionHandleColor) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionColors(selectionHandleColor=");
        // appendColor writes the handle color followed by the next label, and the background color
        // is appended after it.
        HashUtils.appendColor(this.selectionHandleColor, sb, ", selectionBackgroundColor=");
        sb.append((Object) ColorValue.describe(this.selectionBackgroundColor));
        sb.append(')');
        return sb.toString();
    }
}
