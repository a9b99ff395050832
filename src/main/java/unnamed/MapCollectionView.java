/*
 * Presents BackingMap as a collection view: kind 0 is a view of its entries as Map.Entry objects,
 * and any other kind is a view of its keys. Each call goes straight to the map, so the view keeps
 * no copy of its own, while add and addAll always throw. remove, removeAll and retainAll run
 * map.checkMutable before changing anything.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapCollectionView extends ViewCollection {

    public final int kind;
    public final BackingMap map;

    public MapCollectionView(BackingMap backingMap, int i) {
        super(0);
        kind = i;
        map = backingMap;
    }

    /**
     * Both kinds report the map's size field, since each entry has exactly one key.
     */
    @Override
    public final int size() {
        int i = kind;
        if (i == 0) {
            return map.size;
        }
        return map.size;
    }

    @Override
    public final boolean add(Object obj) {
        int i = kind;
        if (i == 0) {
            ((Map.Entry) obj).getClass();
            throw new UnsupportedOperationException();
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        int i = kind;
        // The null check on collection runs before the throw, so addAll(null) raises
        // NullPointerException rather than UnsupportedOperationException.
        collection.getClass();
        if (i == 0) {
            throw new UnsupportedOperationException();
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        int i = kind;
        if (i == 0) {
            map.clear();
        } else {
            map.clear();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        int i = kind;
        BackingMap backingMap = map;
        if (i != 0) {
            return backingMap.containsKey(obj);
        }
        // A non-entry can never be in the entry view, so it is rejected without a lookup.
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        // An entry matches only if its key is present and the stored value at that index equals
        // its value by ObjectsUtil.equal; for example, key k mapped to 1 does not contain (k, 2).
        int iIndexOf = backingMap.indexOf(entry.getKey());
        return iIndexOf >= 0 && ObjectsUtil.equal(backingMap.values[iIndexOf], entry.getValue());
    }

    @Override
    public boolean containsAll(Collection collection) {
        int i = kind;
        if (i == 0) {
            collection.getClass();
            // Entry containment for the whole collection is left to map.containsAllEntries.
            return map.containsAllEntries(collection);
        }
        return super.containsAll(collection);
    }

    @Override
    public final boolean isEmpty() {
        int i = kind;
        if (i == 0) {
            return map.isEmpty();
        }
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        int i = kind;
        BackingMap backingMap = map;
        if (i != 0) {
            backingMap.getClass();
            // ItemIterator gets 1 for the key view and 0 for the entry view.
            return new ItemIterator(backingMap, 1);
        }
        backingMap.getClass();
        return new ItemIterator(backingMap, 0);
    }

    @Override
    public final boolean remove(Object obj) {
        int i = kind;
        BackingMap backingMap = map;
        if (i != 0) {
            // checkMutable runs before the lookup, so on the key view even removing an absent key
            // goes through that check.
            backingMap.checkMutable();
            int iIndexOf = backingMap.indexOf(obj);
            if (iIndexOf < 0) {
                return false;
            }
            backingMap.removeAt(iIndexOf);
            return true;
        }
        // Non-entries return false before checkMutable, unlike the key view.
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        backingMap.getClass();
        backingMap.checkMutable();
        int iIndexOf2 = backingMap.indexOf(entry.getKey());
        // The value must match too: removing (k, 2) when k maps to 1 leaves the map unchanged and
        // returns false.
        if (iIndexOf2 < 0 || !ObjectsUtil.equal(backingMap.values[iIndexOf2], entry.getValue())) {
            return false;
        }
        backingMap.removeAt(iIndexOf2);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        int i = kind;
        BackingMap backingMap = map;
        collection.getClass();
        if (i == 0) {
            // The inherited bulk removal is reached only after checkMutable.
            backingMap.checkMutable();
            return super.removeAll(collection);
        }
        backingMap.checkMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        int i = kind;
        BackingMap backingMap = map;
        collection.getClass();
        if (i == 0) {
            backingMap.checkMutable();
            return super.retainAll(collection);
        }
        backingMap.checkMutable();
        return super.retainAll(collection);
    }
}
