/*
 * A Map whose content lives in snapshot state records, each holding a MapSource and a modification
 * counter. Reads resolve a record from the head through SnapshotKernel.readable. A write copies
 * the current map into a builder, changes it and builds a new map. It installs that map into the
 * writable record only if the counter is unchanged, and loops otherwise, then calls notifyWrite.
 * When a write would leave the map equal, it ends without a write or a notification. The entry,
 * key and value views are made once, in the constructor.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class SnapshotStateMap implements StateRecordOwner, Map, MutableMapMarker {
    public SnapshotStateMap() {
        SnapshotHandle snapshot = SnapshotKernel.currentSnapshot();
        MapStateRecord record = new MapStateRecord(snapshot.getId(), MapSource.EMPTY);
        if (!(snapshot instanceof GlobalSnapshot)) {
            // Outside the global snapshot, the record for the current id is followed by a second
            // empty record stamped 1.
            record.next = new MapStateRecord(1L, MapSource.EMPTY);
        }
        this.current = record;
        // The views are created once, so entrySet, keySet and values each return the same object
        // on every call; each view gets its own int (0, 1 or 2).
        this.entries = new SnapshotMapView(this, 0);
        this.keys = new SnapshotMapView(this, 1);
        this.values = new SnapshotMapView(this, 2);
    }

    /**
     * Installs newMap only if no one has bumped the counter since the caller read it: expected 4
     * with the record at 4 stores the map, sets the counter to 5 and returns true, while a record
     * already at 5 returns false so the caller retries.
     */
    public static final boolean compareAndSet(SnapshotStateMap map, MapStateRecord record, int expectedModification, MapSource newMap) {
        boolean updated;
        synchronized (SnapshotLocks.mapLock) {
            int modification = record.modification;
            if (modification == expectedModification) {
                record.map = newMap;
                updated = true;
                record.modification = modification + 1;
            } else {
                updated = false;
            }
        }

        return updated;
    }

    @Override
    public final TimedValue getFirstStateRecord() {
        return this.current;
    }

    @Override
    public final void clear() {
        MapStateRecord current = this.current;
        current.getClass();
        MapStateRecord record = (MapStateRecord) SnapshotKernel.currentRecord(current);
        MapSource empty = MapSource.EMPTY;
        // This is a reference check, so a record already holding EMPTY skips the write and the
        // notification. clear writes without checking the counter, and its increment makes a
        // concurrent put's compareAndSet fail, so that put retries on the cleared map.
        if (empty != record.map) {
            MapStateRecord current2 = this.current;
            current2.getClass();
            SnapshotHandle snapshot;
            synchronized (SnapshotKernel.lock) {
                snapshot = SnapshotKernel.currentSnapshot();
                MapStateRecord writable = (MapStateRecord) SnapshotKernel.writableRecord(current2, this, snapshot);
                synchronized (SnapshotLocks.mapLock) {
                    writable.map = empty;
                    writable.modification++;
                }
            }
            SnapshotKernel.notifyWrite(snapshot, this);
        }
    }

    public final boolean containsKey(Object obj) {
        return getReadableRecord().map.containsKey(obj);
    }

    public final boolean containsValue(Object obj) {
        return getReadableRecord().map.containsValue(obj);
    }

    public final MapStateRecord getReadableRecord() {
        MapStateRecord current = this.current;
        current.getClass();
        // Every query resolves its record through SnapshotKernel.readable, starting from the head
        // record.
        MapStateRecord readable = (MapStateRecord) SnapshotKernel.readable(current, this);
        return readable;
    }

    @Override
    public final void assign(TimedValue record) {
        record.getClass();
        // A record that is not a MapStateRecord throws ClassCastException here.
        this.current = (MapStateRecord) record;
    }

    public final Set entrySet() {
        return this.entries;
    }

    @Override
    public final Object get(Object obj) {
        return getReadableRecord().map.get(obj);
    }

    public final boolean isEmpty() {
        return getReadableRecord().map.isEmpty();
    }

    public final Set keySet() {
        return this.keys;
    }

    @Override
    public final Object put(Object key, Object value) {
        boolean updated;
        Object previous;
        do {
            MapSource oldMap;
            int modification;
            // The map and the counter are read together under mapLock, so the counter later passed
            // to compareAndSet matches the map the builder copied.
            synchronized (SnapshotLocks.mapLock) {
                MapStateRecord current = this.current;
                current.getClass();
                MapStateRecord record = (MapStateRecord) SnapshotKernel.currentRecord(current);
                oldMap = record.map;
                modification = record.modification;
            }
            oldMap.getClass();
            LinkedBacking builder = oldMap.builder();
            previous = builder.put(key, value);
            MapSource newMap = builder.build();
            // An unchanged result, such as putting a value equal to the existing one, exits with
            // no write or notification and returns the previous value.
            if (ObjectsUtil.areEqual(newMap, oldMap)) {
                break;
            }
            MapStateRecord current2 = this.current;
            current2.getClass();
            SnapshotHandle snapshot;
            // Each nested locking in this class takes SnapshotKernel.lock before mapLock; keeping
            // that single order stops two threads that each hold one lock from waiting on each
            // other.
            synchronized (SnapshotKernel.lock) {
                snapshot = SnapshotKernel.currentSnapshot();
                updated = compareAndSet(this, (MapStateRecord) SnapshotKernel.writableRecord(current2, this, snapshot), modification, newMap);
            }
            // notifyWrite runs after every attempt, including one whose compareAndSet failed and
            // loops again.
            SnapshotKernel.notifyWrite(snapshot, this);
        } while (!updated);
        return previous;
    }

    public final void putAll(Map map) {
        boolean updated;
        do {
            MapSource oldMap;
            int modification;
            synchronized (SnapshotLocks.mapLock) {
                MapStateRecord current = this.current;
                current.getClass();
                MapStateRecord record = (MapStateRecord) SnapshotKernel.currentRecord(current);
                oldMap = record.map;
                modification = record.modification;
            }
            oldMap.getClass();
            LinkedBacking builder = oldMap.builder();
            builder.putAll(map);
            MapSource newMap = builder.build();
            if (ObjectsUtil.areEqual(newMap, oldMap)) {
                // Same loop as put, but with no previous value to return.
                return;
            }
            MapStateRecord current2 = this.current;
            current2.getClass();
            SnapshotHandle snapshot;
            synchronized (SnapshotKernel.lock) {
                snapshot = SnapshotKernel.currentSnapshot();
                updated = compareAndSet(this, (MapStateRecord) SnapshotKernel.writableRecord(current2, this, snapshot), modification, newMap);
            }
            SnapshotKernel.notifyWrite(snapshot, this);
        } while (!updated);
    }

    public final Object remove(Object obj) {
        boolean updated;
        Object removed;
        do {
            MapSource oldMap;
            int modification;
            synchronized (SnapshotLocks.mapLock) {
                MapStateRecord current = this.current;
                current.getClass();
                MapStateRecord record = (MapStateRecord) SnapshotKernel.currentRecord(current);
                oldMap = record.map;
                modification = record.modification;
            }
            oldMap.getClass();
            LinkedBacking builder = oldMap.builder();
            removed = builder.remove(obj);
            MapSource newMap = builder.build();
            if (ObjectsUtil.areEqual(newMap, oldMap)) {
                // Removing a key that is absent leaves the map equal, so nothing is written.
                break;
            }
            MapStateRecord current2 = this.current;
            current2.getClass();
            SnapshotHandle snapshot;
            synchronized (SnapshotKernel.lock) {
                snapshot = SnapshotKernel.currentSnapshot();
                updated = compareAndSet(this, (MapStateRecord) SnapshotKernel.writableRecord(current2, this, snapshot), modification, newMap);
            }
            SnapshotKernel.notifyWrite(snapshot, this);
        } while (!updated);
        return removed;
    }

    public final int size() {
        return getReadableRecord().map.size();
    }

    public final String toString() {
        MapStateRecord current = this.current;
        current.getClass();
        // hashCode here is Object's identity hash, since this class defines none.
        return "SnapshotStateMap(value=" + ((MapStateRecord) SnapshotKernel.currentRecord(current)).map + ")@" + hashCode();
    }

    public final Collection values() {
        return this.values;
    }

    /**
     * Head of the record chain; assign replaces it.
     */
    public MapStateRecord current;
    public final SnapshotMapView entries;
    public final SnapshotMapView keys;
    public final SnapshotMapView values;
}
