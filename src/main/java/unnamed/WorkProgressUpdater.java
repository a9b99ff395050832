/*
 * Holds the WorkDatabase given at construction in a, with b as its log tag built by
 * Logger.tagWithPrefix.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.Logger;

public final class WorkProgressUpdater {
    public static final String b = Logger.tagWithPrefix("WorkProgressUpdater");
    public final WorkDatabase a;

    public WorkProgressUpdater(WorkDatabase workDatabase, ComponentHolder componentHolder) {
        this.a = workDatabase;
    }
}
