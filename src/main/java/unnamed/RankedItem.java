/*
 * Orders items by primary, then by secondary; name and title play no part in the ordering.
 */
package unnamed;

public final class RankedItem implements Comparable<RankedItem> {

    public final int primary;

    public final int secondary;

    public final String name;

    public final String title;

    public RankedItem(String name, int primary, int secondary, String title) {
        this.primary = primary;
        this.secondary = secondary;
        this.name = name;
        this.title = title;
    }

    /**
     * For primaries 3 and 3 with secondaries 5 and 9, the first difference is 0, so the result is
     * 5 - 9 = -4.
     */
    public int compareTo(RankedItem other) {
        int result = this.primary - other.primary;
        if (result == 0) {
            result = this.secondary - other.secondary;
        }
        return result;
    }
}
