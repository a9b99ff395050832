/*
 * Holds a value in an AtomicReference and pushes changes to listeners. Each listener is wrapped in
 * a ListenerDispatcher that is kept both in a HashMap keyed by listener and in a
 * CopyOnWriteArraySet used for iteration. The map and set change only under lock, while setValue
 * notifies outside the lock and loops until no newer version has arrived. The second constructor
 * gives the same fields another role: two WeakRefLists of ModifierElements with version as an
 * index offset, which areItemsSame compares.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableState implements ValueObservable {
    public final Object collectors;
    public Object collectorsByListener;
    /**
     * True while one thread is looping in setValue. Other setters then only raise version and
     * leave delivery to that thread.
     */
    public boolean dispatching;
    public Object lock;
    public Object value;
    public int version;

    public ObservableState(Object obj) {
        this.lock = new Object();
        this.version = 0;
        this.dispatching = false;
        this.collectorsByListener = new HashMap();
        this.collectors = new CopyOnWriteArraySet();
        // The same AtomicReference is handed to every ListenerDispatcher, so they all read the
        // reference that setValue updates.
        this.value = new AtomicReference(obj);
    }

    @Override
    public final void addListener(Executor executor, Listener listener) {
        ListenerDispatcher listenerDispatcher;
        Object obj = this.lock;
        synchronized (obj) {
            // Adding a listener again replaces its old dispatcher rather than registering a second
            // one.
            removeCollector(listener);
            listenerDispatcher = new ListenerDispatcher((AtomicReference) this.value, executor, listener);
            ((HashMap) this.collectorsByListener).put(listener, listenerDispatcher);
            ((CopyOnWriteArraySet) this.collectors).add(listenerDispatcher);
        }
        // The first dispatch happens after the lock is released, so it does not run while the lock
        // is held.
        listenerDispatcher.dispatch(0);
    }

    @Override
    public final ResultFuture asFlow() {
        Object obj = ((AtomicReference) this.value).get();
        if (!(obj instanceof Failure)) {
            return ColorValues.toFlow(obj);
        }
        // A stored Failure becomes an ErrorFlow carrying its error. Any other value, null
        // included, goes to ColorValues.toFlow.
        return new ErrorFlow(((Failure) obj).error, 1);
    }

    public final boolean areItemsSame(int oldItemPosition, int newItemPosition) {
        WeakRefList weakRefList = (WeakRefList) this.value;
        int i = this.version;
        // Relies on the second constructor's fields. version is an offset into both lists, so with
        // offset 2 and old position 0 the old element is items[2].
        ModifierElement modifierElement = (ModifierElement) weakRefList.items[i + oldItemPosition];
        ModifierElement modifierElement2 = (ModifierElement) ((WeakRefList) this.collectorsByListener).items[i + newItemPosition];
        if (ObjectsUtil.equal(modifierElement, modifierElement2)) {
            return true;
        }
        // Elements that are not equal still count as the same item when they have the same runtime
        // class.
        return modifierElement.getClass() == modifierElement2.getClass();
    }

    @Override
    public final void removeListener(Listener listener) {
        Object obj = this.lock;
        synchronized (obj) {
            removeCollector(listener);
        }
    }

    public final void removeCollector(Listener listener) {
        // Callers must hold lock. The dispatcher is marked inactive as well as removed, because a
        // running setValue loop may still hold an iterator snapshot that includes it.
        ListenerDispatcher listenerDispatcher = (ListenerDispatcher) ((HashMap) this.collectorsByListener).remove(listener);
        if (listenerDispatcher != null) {
            listenerDispatcher.active.set(false);
            ((CopyOnWriteArraySet) this.collectors).remove(listenerDispatcher);
        }
    }

    public final void setValue(Object obj) {
        int i;
        Iterator it;
        Object obj2 = this.lock;
        synchronized (obj2) {
            // The new value is stored even when it equals the old one. Equality only skips the
            // version bump and the notifications.
            if (Objects.equals(((AtomicReference) this.value).getAndSet(obj), obj)) {
                return;
            }
            i = this.version + 1;
            this.version = i;
            // Another thread is already delivering; it will see the higher version when it
            // rechecks and run another round.
            if (this.dispatching) {
                return;
            }
            this.dispatching = true;
            it = ((CopyOnWriteArraySet) this.collectors).iterator();
        }
        // Listeners are notified outside the lock; new versions that arrive meanwhile are picked up in later rounds.
        while (true) {
            if (it.hasNext()) {
                ((ListenerDispatcher) it.next()).dispatch(i);
            } else {
                Object obj3 = this.lock;
                synchronized (obj3) {
                    // Example: a round starts for version 4, and another setter raises version to
                    // 5 in the meantime. Here 5 ≠ 4, so a fresh iterator is taken and 5 is sent.
                    // The loop ends only after a round in which no new version appeared.
                    if (this.version == i) {
                        this.dispatching = false;
                        return;
                    } else {
                        it = ((CopyOnWriteArraySet) this.collectors).iterator();
                        i = this.version;
                    }
                }
            }
        }
    }

    /**
     * Constructor for item comparison, where the fields take other roles: collectors holds a
     * CollectorSet, lock a LayoutNodeCoordinator, and value and collectorsByListener the old and
     * new lists.
     */
    public ObservableState(CollectorSet collectorSet, LayoutNodeCoordinator layoutNodeCoordinator, int i, WeakRefList weakRefList, WeakRefList weakRefList2, boolean z) {
        this.collectors = collectorSet;
        this.lock = layoutNodeCoordinator;
        this.version = i;
        this.value = weakRefList;
        this.collectorsByListener = weakRefList2;
        this.dispatching = z;
    }
}
