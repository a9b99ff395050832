/*
 * A listener with two callbacks, one given an ArrayList of added items and one given a replacement
 * List.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface ItemListListener {
    void onItemsAdded(ArrayList arrayList);

    void onItemsReplaced(List list);
}
