/*
 * Runnable wrapper that runs task on the calling thread. With kind 0 it catches any Exception and
 * logs it under the tag Executor; any other kind lets the failure propagate to the caller.
 */
package unnamed;

import android.util.Log;

public final class ExecutorTask implements Runnable {
    // 0: log failures of the task instead of propagating them.
    public final int kind;
    public final Runnable task;

    public ExecutorTask(Runnable runnable, int kind) {
        this.kind = kind;
        this.task = runnable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    this.task.run();
                } catch (Exception e) {
                    Log.e("Executor", "Background execution failure.", e);
                }
                return;
            default:
                this.task.run();
                return;
        }
    }
}
