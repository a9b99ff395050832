/*
 * Hands eligible work specs from the WorkDatabase to a list of schedulers. Inside a try/finally on
 * the database it reads two sets of specs, the first capped by config.maxSchedulerLimit, and
 * stamps every spec of the capped set as scheduled at one shared time. After that block it gives
 * the capped set to schedulers whose hasLimitedSlots is true and the full set to the rest.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TaskScheduling {
    public static final String TAG = LogTags.withPrefix("Schedulers");

    public static void scheduleAll(WorkRequestConfig config, WorkDatabase workDatabase, List schedulers) {
        // A null or empty scheduler list returns at once without touching the database.
        if (schedulers != null) {
            if (schedulers.size() != 0) {
                WorkSpecStore specStore = workDatabase.o();
                workDatabase.c();
                ArrayList<WorkSpecRecord> eligibleWorkForScheduling;
                ArrayList<WorkSpecRecord> allEligibleWorkSpecsForScheduling;
                try {
                    eligibleWorkForScheduling = specStore.eligibleForScheduling(config.maxSchedulerLimit);
                    allEligibleWorkSpecsForScheduling = specStore.allEligibleForScheduling();
                    if (eligibleWorkForScheduling.size() > 0) {
                        // The time is read once, so every spec in the capped set gets the same
                        // stamp.
                        long now = System.currentTimeMillis();
                        Iterator<WorkSpecRecord> it = eligibleWorkForScheduling.iterator();
                        while (it.hasNext()) {
                            specStore.markScheduled(it.next().id, now);
                        }
                    }
                    workDatabase.k();
                } finally {
                    // g() sits in finally so it runs even when a read or markScheduled throws, and
                    // the exception then propagates before any scheduler is called.
                    workDatabase.g();
                }
                // An empty set is skipped; otherwise one array is built and shared by all matching
                // sinks.
                if (eligibleWorkForScheduling.size() > 0) {
                    WorkSpecRecord[] workSpecRecordArr = (WorkSpecRecord[]) eligibleWorkForScheduling.toArray(new WorkSpecRecord[eligibleWorkForScheduling.size()]);
                    Iterator it2 = schedulers.iterator();
                    while (it2.hasNext()) {
                        SchedulerSink next = (SchedulerSink) it2.next();
                        if (next.hasLimitedSlots()) {
                            next.schedule(workSpecRecordArr);
                        }
                    }
                }
                if (allEligibleWorkSpecsForScheduling.size() > 0) {
                    WorkSpecRecord[] workSpecRecordArr2 = (WorkSpecRecord[]) allEligibleWorkSpecsForScheduling.toArray(new WorkSpecRecord[allEligibleWorkSpecsForScheduling.size()]);
                    Iterator it3 = schedulers.iterator();
                    while (it3.hasNext()) {
                        SchedulerSink next2 = (SchedulerSink) it3.next();
                        // Each sink receives exactly one of the two arrays, chosen by
                        // hasLimitedSlots.
                        if (!next2.hasLimitedSlots()) {
                            next2.schedule(workSpecRecordArr2);
                        }
                    }
                }
            }
        }
    }
}
