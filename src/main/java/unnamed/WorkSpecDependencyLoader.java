/*
 * Fills the per-work-spec lists of an IndexedMap, keyed by work spec id, with rows from
 * WorkManager's WorkProgress and WorkTag tables. Each loader binds the map's keys into one IN
 * query, walks the cursor and appends each row's value to the list stored under its work_spec_id.
 * Maps with more than 999 entries are copied into batches of at most 999, and each batch goes
 * through the same method again, so no single query binds more than 999 parameters. Rows whose id
 * is null or not in the map are skipped.
 */
package unnamed;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;

public final class WorkSpecDependencyLoader {
    public final WorkDatabase database;

    public WorkSpecDependencyLoader(WorkDatabase workDatabase) {
        this.database = workDatabase;
    }

    // Fills each work spec's list with its progress data; larger maps are split into batches of 999 keys.
    public void loadProgress(IndexedMap map) {
        IndexedKeySet keySet = (IndexedKeySet) map.keySet();
        IndexedMapBase keys = keySet.backing;
        // An empty map returns at once without querying.
        if (!keys.isEmpty()) {
            if (map.count <= 999) {
                StringBuilder sb = HashUtils.builderOf("SELECT `progress`,`work_spec_id` FROM `WorkProgress` WHERE `work_spec_id` IN (");
                int size = keys.count;
                // Adds one placeholder per key so that the IN list matches the bindings below.
                SqlPlaceholders.append(size, sb);
                PooledQuery query = PooledQuery.obtain(size, sb.append(")").toString());
                Iterator iterator = keySet.iterator();
                // Bind indexes start at 1; a null key is bound as SQL NULL, which matches no row
                // in an IN list.
                int index = 1;
                while (true) {
                    IndexedIterator keyIterator = (IndexedIterator) iterator;
                    if (!keyIterator.hasNext()) {
                        break;
                    }
                    String key = (String) keyIterator.next();
                    if (key == null) {
                        query.bindNull(index);
                    } else {
                        query.bindString(index, key);
                    }
                    index++;
                }
                // The cursor is closed in the finally block on every path, including the early
                // return below.
                Cursor cursor = this.database.i(query);
                try {
                    int column = CursorColumns.find(cursor, "work_spec_id");
                    // Without a work_spec_id column no row can be matched, so every list stays
                    // unchanged.
                    if (column == -1) {
                        return;
                    }
                    while (cursor.moveToNext()) {
                        if (!cursor.isNull(column)) {
                            ArrayList list = (ArrayList) map.get(cursor.getString(column));
                            if (list != null) {
                                // Column 0 is the progress blob, decoded through
                                // WorkData.fromBytes before it is added.
                                list.add(WorkData.fromBytes(cursor.getBlob(0)));
                            }
                        }
                    }
                } finally {
                    cursor.close();
                }
                return;
            }
            // Batching example: 2500 entries run as batches of 999, 999 and 502, each through a
            // recursive call that takes the single-query branch above.
            IndexedMap batch = new IndexedMap(999);
            int count = map.count;
            int i = 0;
            int inBatch = 0;
            while (i < count) {
                batch.put((String) map.keyAt(i), (ArrayList) map.valueAt(i));
                i++;
                // After each full batch the counter resets and a new map is started, so entries
                // never carry over into the next batch.
                if (++inBatch == 999) {
                    loadProgress(batch);
                    batch = new IndexedMap(999);
                    inBatch = 0;
                }
            }
            // Flushes the final partial batch; when count is an exact multiple of 999 there is
            // none left, because the last full batch has already run.
            if (inBatch > 0) {
                loadProgress(batch);
            }
        }
    }

    // Fills each work spec's list with its tags; larger maps are split into batches of 999 keys.
    public void loadTags(IndexedMap map) {
        IndexedKeySet keySet = (IndexedKeySet) map.keySet();
        IndexedMapBase keys = keySet.backing;
        if (!keys.isEmpty()) {
            if (map.count <= 999) {
                // Same flow as loadProgress, but it reads the tag text from WorkTag instead of a
                // progress blob.
                StringBuilder sb = HashUtils.builderOf("SELECT `tag`,`work_spec_id` FROM `WorkTag` WHERE `work_spec_id` IN (");
                int size = keys.count;
                SqlPlaceholders.append(size, sb);
                PooledQuery query = PooledQuery.obtain(size, sb.append(")").toString());
                Iterator iterator = keySet.iterator();
                int index = 1;
                while (true) {
                    IndexedIterator keyIterator = (IndexedIterator) iterator;
                    if (!keyIterator.hasNext()) {
                        break;
                    }
                    String key = (String) keyIterator.next();
                    if (key == null) {
                        query.bindNull(index);
                    } else {
                        query.bindString(index, key);
                    }
                    index++;
                }
                Cursor cursor = this.database.i(query);
                try {
                    int column = CursorColumns.find(cursor, "work_spec_id");
                    if (column == -1) {
                        return;
                    }
                    while (cursor.moveToNext()) {
                        if (!cursor.isNull(column)) {
                            ArrayList list = (ArrayList) map.get(cursor.getString(column));
                            if (list != null) {
                                // Column 0 holds the tag string, which is added as is.
                                list.add(cursor.getString(0));
                            }
                        }
                    }
                } finally {
                    cursor.close();
                }
                return;
            }
            IndexedMap batch = new IndexedMap(999);
            int count = map.count;
            int i = 0;
            int inBatch = 0;
            while (i < count) {
                batch.put((String) map.keyAt(i), (ArrayList) map.valueAt(i));
                i++;
                // Splits into batches at 999 keys, just like loadProgress.
                if (++inBatch == 999) {
                    loadTags(batch);
                    batch = new IndexedMap(999);
                    inBatch = 0;
                }
            }
            if (inBatch > 0) {
                loadTags(batch);
            }
        }
    }
}
