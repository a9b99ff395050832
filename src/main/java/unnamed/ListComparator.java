/*
 * Single-method contract that decides whether two ArrayLists count as a match.
 */
package unnamed;

import java.util.ArrayList;

public interface ListComparator {
    boolean matches(ArrayList arrayList, ArrayList arrayList2);
}
