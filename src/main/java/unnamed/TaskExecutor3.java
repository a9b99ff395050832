/*
 * An Executor whose kind picks the dispatch: kind 0 runs tasks on a fixed pool of two threads made
 * by PoolThreadFactory(0), kind 1 posts to a Handler, and any other kind posts to the handler held
 * by a ComponentHolder.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class TaskExecutor3 implements Executor {
    public TaskExecutor3() {
        this.kind = 0;
        ExecutorService pool =
                Executors.newFixedThreadPool(2, new PoolThreadFactory(0));
        this.executor = pool;
    }

    /**
     * target must match the kind: an ExecutorService for 0, a Handler for 1 and a ComponentHolder
     * otherwise, or execute fails with ClassCastException.
     */
    public TaskExecutor3(Object target, int i) {
        this.kind = i;
        this.executor = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((ExecutorService) this.executor).execute(runnable);
                return;
            case 1: {
                Handler handler = (Handler) this.executor;
                runnable.getClass();
                // A null runnable throws NullPointerException first. Handler.post returns false
                // when its looper is quitting, and that is reported as a
                // RejectedExecutionException, which is how an Executor signals a refused task.
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
            }
            default:
                ((Handler) ((ComponentHolder) this.executor).handler).post(runnable);
        }
    }

    public final int kind;
    public final Object executor;

    /**
     * Shared instance; volatile makes a write from one thread visible to reads on others.
     */
    public static volatile TaskExecutor3 instance;
}
