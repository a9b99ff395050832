/*
 * Iterator over a BackingMap by position that calls checkForComodification before each step and
 * advance after each yielded item.
 */
package unnamed;

import java.util.Iterator;

// kind 0 yields entries, kind 1 keys, any other kind values
public final class ItemIterator extends IteratorBase implements Iterator, LongSetLike {
    public final int kind;

    /**
     * Captures the map's current modCount as expectedModCount and starts with lastIndex -1,
     * meaning nothing has been returned yet.
     */
    public ItemIterator(BackingMap map, int kind) {
        super(0);
        map.getClass();
        this.map = map;
        this.kind = kind;
        this.lastIndex = -1;
        this.expectedModCount = map.modCount;
        // advance runs once before the first next, just as it does after every yielded item.
        advance();
    }

    @Override
    public Object next() {
        Object result = null;
        switch (kind) {
            case 0: {
                checkForComodification();
                int index = this.index;
                BackingMap map = (BackingMap) this.map;
                // While index is below map.size, the item at that position is yielded and recorded
                // in lastIndex; past the end ErrorReporter.noSuchElement is called and result
                // stays null.
                if (index < map.size) {
                    this.index = index + 1;
                    lastIndex = index;
                    result = new ArrayMapEntry(map, index);
                    advance();
                } else {
                    ErrorReporter.noSuchElement();
                }
                return result;
            }
            case 1: {
                checkForComodification();
                int index = this.index;
                BackingMap map = (BackingMap) this.map;
                if (index < map.size) {
                    this.index = index + 1;
                    lastIndex = index;
                    result = map.keys[index];
                    advance();
                } else {
                    ErrorReporter.noSuchElement();
                }
                return result;
            }
            default: {
                checkForComodification();
                int index = this.index;
                BackingMap map = (BackingMap) this.map;
                if (index < map.size) {
                    this.index = index + 1;
                    lastIndex = index;
                    Object[] tmp = map.values;
                    tmp.getClass();
                    // Reads by lastIndex, which was set to the same position just above.
                    result = tmp[lastIndex];
                    advance();
                } else {
                    ErrorReporter.noSuchElement();
                }
                return result;
            }
        }
    }
}
