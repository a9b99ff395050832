/*
 * Exposes the values of one of two map-like backings as a Collection, with kind picking the
 * behavior for each call. Reads, clear, iteration and size go straight to source, and the view
 * keeps no copy of its own. Additions are refused for both kinds. For kind 0, removals first call
 * checkMutable on the map; for other kinds they fall back to AbstractCollection, which removes
 * through the iterator.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/** Values view: kind 0 reads a BackingMap, any other kind a LinkedBacking. */
public final class MapCollectionView2 extends AbstractCollection
    implements Collection, MappedCollectionMarker {

  public final int kind;
  public final Object source;

  public MapCollectionView2(Object source, int kind) {
    super();
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final boolean add(Object element) {
    switch (kind) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public boolean addAll(Collection elements) {
    switch (kind) {
      case 0: {
        throw new UnsupportedOperationException();
      }
      default:
        // AbstractCollection.addAll calls add once per element, and add always throws here, so
        // non-empty input fails while empty input returns false.
        return super.addAll(elements);
    }
  }

  @Override
  public final void clear() {
    switch (kind) {
      case 0: {
        ((BackingMap) source).clear();
        return;
      }
      default: {
        ((LinkedBacking) source).clear();
        return;
      }
    }
  }

  @Override
  public final boolean contains(Object element) {
    switch (kind) {
      case 0:
        return ((BackingMap) source).containsValue(element);
      default:
        return ((LinkedBacking) source).containsValue(element);
    }
  }

  @Override
  public boolean isEmpty() {
    switch (kind) {
      case 0:
        return ((BackingMap) source).isEmpty();
      default:
        // AbstractCollection.isEmpty checks size() == 0, which reads LinkedBacking.size.
        return super.isEmpty();
    }
  }

  @Override
  public final Iterator iterator() {
    switch (kind) {
      case 0: {
        BackingMap collection = (BackingMap) source;
        return new ItemIterator(
            collection,
            2
        );
      }
      default: {
        LinkedBacking collection = (LinkedBacking) source;
        Bucket[] buckets = new Bucket[8];
        for (int i = 0; i < 8; i = i + 1) {
          buckets[i] = new BucketImpl(2);
        }
        return new MultiSourceSelector(
            collection,
            buckets
        );
      }
    }
  }

  @Override
  public boolean remove(Object element) {
    switch (kind) {
      case 0: {
        BackingMap collection = (BackingMap) source;
        collection.checkMutable();
        // A negative index means no entry holds the value; otherwise only the first matching entry
        // is removed.
        int index = collection.indexOfValue(element);
        boolean removed;
        if (index < 0) {
          removed = false;
        } else {
          collection.removeAt(index);
          removed = true;
        }
        return removed;
      }
      default:
        // Walks iterator() and removes the first equal element through the iterator's own remove.
        return super.remove(element);
    }
  }

  @Override
  public boolean removeAll(Collection elements) {
    switch (kind) {
      case 0: {
        ((BackingMap) source).checkMutable();
        // checkMutable runs before any element is looked at, even when elements is empty.
        return super.removeAll(elements);
      }
      default:
        return super.removeAll(elements);
    }
  }

  @Override
  public boolean retainAll(Collection elements) {
    switch (kind) {
      case 0: {
        ((BackingMap) source).checkMutable();
        return super.retainAll(elements);
      }
      default:
        return super.retainAll(elements);
    }
  }

  @Override
  public final int size() {
    int size;
    switch (kind) {
      case 0:
        // Reads the map's size field directly instead of counting entries.
        size = ((BackingMap) source).size;
        break;
      default:
        size = ((LinkedBacking) source).size;
        break;
    }
    return size;
  }
}
