/*
 * Keeps HeapNode objects in an array-backed binary min-heap ordered by compareTo. Each node
 * records its owner and its slot in index, so it can later be removed from the middle by position.
 * add appends and sifts up, removeAt fills the hole with the last node and sifts it up or down,
 * and swap keeps each node's index equal to its slot. The size lives in a volatile field read and
 * written through SIZE_UPDATER.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class IndexedHeap {

    private volatile int _size$volatile;
    public static final AtomicIntegerFieldUpdater<IndexedHeap> SIZE_UPDATER
            = AtomicIntegerFieldUpdater.newUpdater(IndexedHeap.class, "_size$volatile");
    public HeapNode[] heap;

    public final void add(HeapNode node) {
        node.setOwner((HeapOwner) this);

        HeapNode[] h = heap;
        if (h == null) {
            // Storage starts at 4 slots and doubles when full; e.g. adding a fifth node copies
            // into 8 slots.
            h = heap = new HeapNode[4];
        } else if (SIZE_UPDATER.get(this) >= h.length) {
            heap = h = Arrays.copyOf(h, SIZE_UPDATER.get(this) * 2);
        }
        int index = SIZE_UPDATER.get(this);
        SIZE_UPDATER.set(this, index + 1);
        h[index] = node;
        node.index = index;
        siftUp(index);
    }

    // moves the last node into the freed slot and restores the heap order
    public final HeapNode removeAt(int i) {
        HeapNode[] h = heap;
        // The size drops first, so the new size is also the slot of the last node.
        SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1);
        if (i < SIZE_UPDATER.get(this)) {
            swap(i, SIZE_UPDATER.get(this));
            int parent = (i - 1) / 2;
            // The moved-in node goes up if it is smaller than its parent, otherwise down toward
            // the smaller child; ties between children pick the left one.
            if (i > 0 && h[i].compareTo(h[parent]) < 0) {
                swap(i, parent);
                siftUp(parent);
            } else {
                while (true) {
                    int left = 2 * i + 1;
                    if (left >= SIZE_UPDATER.get(this)) {
                        break;
                    }

                    HeapNode[] h2 = heap;
                    int right = left + 1;
                    int next;
                    if (right < SIZE_UPDATER.get(this)) {
                        HeapNode a3 = h2[right];
                        HeapNode b4 = h2[left];
                        next = a3.compareTo(b4) >= 0 ? left : right;
                    } else {
                        next = left;
                    }

                    HeapNode a5 = h2[i];
                    HeapNode b6 = h2[next];
                    if (a5.compareTo(b6) <= 0) {
                        break;
                    }
                    this.swap(i, next);
                    i = next;
                }
            }
        }
        // This slot now holds the removed node, either after the swap or because it was already
        // last. It is detached, its index is set to -1, and the slot is cleared.
        HeapNode last = h[SIZE_UPDATER.get(this)];
        last.setOwner((HeapOwner) null);
        last.index = -1;
        h[SIZE_UPDATER.get(this)] = null;
        return last;
    }

    public final void siftUp(int i) {
        while (i > 0) {
            HeapNode[] h = heap;
            int parent = (i - 1) / 2;
            HeapNode ap = h[parent];
            HeapNode ai = h[i];
            if (ap.compareTo(ai) <= 0) {
                break;
            }
            this.swap(i, parent);
            i = parent;
        }
    }

    public final void swap(int i, int j) {
        HeapNode[] h = heap;
        HeapNode aj = h[j];
        HeapNode ai = h[i];
        h[i] = aj;
        h[j] = ai;
        aj.index = i;
        ai.index = j;
    }
}
