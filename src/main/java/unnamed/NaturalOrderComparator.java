/*
 * Compares objects by their Comparable natural order: ascending when order is 0 and descending for
 * any other value. Two shared instances exist, and reversed() switches between them.
 */
package unnamed;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator NATURAL_ORDER = new NaturalOrderComparator(0);
    public static final NaturalOrderComparator REVERSE_ORDER = new NaturalOrderComparator(1);
    public final int order;

    public NaturalOrderComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.order) {
            case 0:
                Comparable left = (Comparable) first;
                Comparable right = (Comparable) second;
                // The getClass calls make a null argument fail with NullPointerException before
                // compareTo; the descending branch swaps the operands rather than negating the
                // result.
                left.getClass();
                right.getClass();
                return left.compareTo(right);
            default:
                Comparable reversedLeft = (Comparable) first;
                Comparable reversedRight = (Comparable) second;
                reversedLeft.getClass();
                reversedRight.getClass();
                return reversedRight.compareTo(reversedLeft);
        }
    }

    @Override
    public final Comparator reversed() {
        switch (this.order) {
            case 0:
                return REVERSE_ORDER;
            default:
                return NATURAL_ORDER;
        }
    }
}
