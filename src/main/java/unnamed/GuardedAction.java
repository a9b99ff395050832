/*
 * One-argument callback that receives a Throwable, ignores it, and runs the stored action only
 * while the stored Job is not completed. It returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

public final class GuardedAction implements Function1 {
    public final Function0 action;
    public final int kind;
    public final Job job;

    public GuardedAction(Job job, Function0 function0, int i) {
        this.kind = i;
        this.job = job;
        this.action = function0;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 function0 = this.action;
        Job job = this.job;
        // The argument is cast but never read. A non-null argument that is not a Throwable still
        // throws ClassCastException.
        Throwable th = (Throwable) obj;
        // Kind 0 and every other kind behave the same: the action runs only if job.isCompleted()
        // is false at the moment of the call.
        switch (i) {
            case 0:
                if (!job.isCompleted()) {
                    function0.invoke();
                }
                return unit;
            default:
                if (!job.isCompleted()) {
                    function0.invoke();
                }
                return unit;
        }
    }
}
