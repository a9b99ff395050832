/*
 * Holds a foreground controller, a task executor and a store taken from the database once, at
 * construction. The class's static initialiser calls WorkLogger.tagWithPrefix with "WMFgUpdater".
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkForegroundUpdater {
    public final ForegroundController foregroundController;
    public final WorkTaskExecutor taskExecutor;
    public final WorkSpecStore dao;

    static {
        WorkLogger.tagWithPrefix("WMFgUpdater");
    }

    public WorkForegroundUpdater(WorkDatabase workDatabase, WorkTaskExecutor taskExecutor,
                                 ComponentHolder foregroundController) {
        this.taskExecutor = taskExecutor;
        this.foregroundController = foregroundController;
        // The store comes from workDatabase.o() once, so later calls reuse the same reference.
        dao = workDatabase.o();
    }
}
