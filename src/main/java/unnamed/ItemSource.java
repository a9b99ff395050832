/*
 * Reports an item count and returns the items as an ArrayList.
 */
package unnamed;

import java.util.ArrayList;

public interface ItemSource {
    int getCount();

    ArrayList getItems();
}
