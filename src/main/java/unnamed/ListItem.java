/*
 * An entry that knows its index and the list it belongs to, with offsets and anchors that start
 * out null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListItem implements Attachable {

    public final int index;

    public final List items;

    public Float startOffset;

    public Float endOffset;

    public Anchor startAnchor;

    public Anchor endAnchor;

    public ListItem(ArrayList items, int index) {
        this.index = index;
        this.items = items;
        this.startOffset = null;
        this.endOffset = null;
        this.startAnchor = null;
        this.endAnchor = null;
    }

    @Override
    public final boolean isAttached() {
        // ListItem does not override equals, so contains looks for this exact instance, and
        // removing it from items makes this return false.
        return this.items.contains(this);
    }
}
