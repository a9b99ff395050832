/*
 * Forwards table invalidations to a delegate held only through a weak reference. Once the delegate
 * has been collected, the next invalidation instead unregisters this observer from the tracker and
 * releases its table counts. The tracked tables are refreshed when a count drops to zero and the
 * database is open.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import androidx.work.impl.WorkDatabase;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class WeakInvalidationObserver extends InvalidationObserver {
   public final WeakReference delegateRef;
   public final InvalidationTracker tracker;

   public WeakInvalidationObserver(InvalidationTracker tracker, InvalidationObserver2 delegate) {
      // Observes the same tables as the delegate.
      super(delegate.tables);
      this.tracker = tracker;
      this.delegateRef = new WeakReference<>(delegate);
   }

   @Override
   public final void onInvalidated(Set tables) {
      InvalidationObserver delegate = (InvalidationObserver)this.delegateRef.get();
      if (delegate == null) {
         InvalidationTracker owner = this.tracker;
         ObserverIds removed;
         synchronized (owner.observers) {
            removed = (ObserverIds) owner.observers.remove(this);
         }
         if (removed != null) {
            TableCounter counter = owner.tableCounter;
            int[] tableIds = removed.tableIds;
            boolean needsRefresh;
            synchronized (counter) {
               needsRefresh = false;
               for (int tableId : tableIds) {
                  // The post-decrement tests the old count, so only a 1-to-0 drop marks the
                  // counter dirty. For example, a count of 2 becomes 1 with no refresh.
                  if (counter.counts[tableId]-- == 1L) {
                     needsRefresh = true;
                     counter.dirty = true;
                  }
               }
            }
            if (needsRefresh) {
               WorkDatabase database = owner.database;
               DatabaseHolder holder = database.a;
               // No refresh runs when the holder is missing or its database is closed. The counter
               // stays marked dirty.
               if (holder != null && ((SQLiteDatabase) holder.db).isOpen()) {
                  owner.refreshTables(database.d.u());
               }
            }
         }
         return;
      }
      delegate.onInvalidated(tables);
   }
}
