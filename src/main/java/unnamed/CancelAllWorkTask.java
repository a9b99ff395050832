/*
 * Cancels each work spec id read from the holder's WorkDatabase through WorkQueryTask.cancelById.
 * It then stores the current wall-clock time as a TimestampPreference under
 * last_cancel_all_time_ms. All of this runs between workDatabase.c() and workDatabase.g().
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

public final class CancelAllWorkTask extends WorkQueryTask {
    public final WorkManagerHolder workManagerImpl;

    public CancelAllWorkTask(WorkManagerHolder workManagerImpl) {
        super();
        this.workManagerImpl = workManagerImpl;
    }

    /**
     * The try/finally guarantees g() runs even when a cancel or the preference write throws. k()
     * is reached only when every step before it finished without throwing.
     */
    @Override
    public final void cancelAllWork() {
        WorkManagerHolder workManagerImpl = this.workManagerImpl;
        WorkDatabase workDatabase = workManagerImpl.workDatabase;
        workDatabase.c();
        try {
            ArrayList workSpecIds = workDatabase.o().e();
            int size = workSpecIds.size();
            for (int i = 0; i < size; i++) {
                String workSpecId = (String) workSpecIds.get(i);
                WorkQueryTask.cancelById(workManagerImpl, workSpecId);
            }
            // This reads the same holder field again, so it is the database opened above.
            WorkDatabase workDatabase2 = workManagerImpl.workDatabase;
            // Wall-clock time, not a monotonic clock, so a device clock change moves the stored
            // value.
            long l = System.currentTimeMillis();
            TimestampPreference timestampPreference = new TimestampPreference("last_cancel_all_time_ms", l);
            workDatabase2.h().Q(timestampPreference);
            workDatabase.k();
        } finally {
            workDatabase.g();
        }
    }
}
