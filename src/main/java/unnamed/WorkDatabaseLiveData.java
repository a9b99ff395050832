/*
 * LiveData tied to a WorkDatabase. While it is active it is registered in computeFunction's
 * liveDataSet, and each activation schedules queryRunnable on one of the database's executors.
 * Deactivation only removes it from that set. Three atomic flags and two InvalidationRunnable
 * variants (0 and 1) are created once per instance. The observer is built from this instance and
 * the watched table names.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WorkDatabaseLiveData extends ObservableLiveData {
    public final WorkDatabase database;
    public final CallRequest computeFunction;
    public final boolean useTransactionExecutor;
    public final InvalidationObserver2 observer;
    /**
     * The flags start as true, false and false.
     */
    public final AtomicBoolean isFirstRun = new AtomicBoolean(true);
    public final AtomicBoolean isRefreshing = new AtomicBoolean(false);
    public final AtomicBoolean isInvalidated = new AtomicBoolean(false);
    public final InvalidationRunnable queryRunnable = new InvalidationRunnable(this, 0);
    public final InvalidationRunnable notifyRunnable = new InvalidationRunnable(this, 1);
    public final TableNameSet tableNames;

    public WorkDatabaseLiveData(WorkDatabase_Impl workDatabase, CallRequest onBackgroundThread, TableNameSet parameters, String[] tables) {
        // Set to true here and never changed, so onActive always uses the database's c executor.
        useTransactionExecutor = true;
        database = workDatabase;
        this.computeFunction = onBackgroundThread;
        tableNames = parameters;
        // The observer is given this instance and the raw table-name array; tableNames is kept
        // separately.
        observer = new InvalidationObserver2(this, tables);
    }

    @Override
    public final void onActive() {
        CallRequest computeFunction = this.computeFunction;
        ((Set) computeFunction.liveDataSet).add(this);
        boolean z = useTransactionExecutor;
        WorkDatabase workDatabase = database;
        (z ? workDatabase.c : workDatabase.b).execute(queryRunnable);
    }

    @Override
    public final void onInactive() {
        CallRequest computeFunction = this.computeFunction;
        ((Set) computeFunction.liveDataSet).remove(this);
    }

}
