/*
 * Pairs a listener or task with an Executor and a lock, and the kind number picks how
 * notifyIfNeeded reacts to a task. Each notifyIfNeeded branch either posts a runnable to the
 * executor or returns without posting, depending on the task's completion and cancel-requested
 * flags. onSuccess, onFailure and onCancelled forward directly to the delegate as a TaskImpl.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCallback implements ProgressListener, FailureListener, TaskCallback {

    public final int kind;

    public final Executor executor;

    public final Object lock;

    public final Object delegate;

    /**
     * Each typed constructor creates its own lock and fixes kind: 1 for a TaskCallback, 2 for a
     * CompleteListener, 3 for a FailureListener and 4 for a ProgressListener.
     */
    public ExecutorCallback(Executor executor, TaskCallback delegate) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = delegate;
    }

    public ExecutorCallback(Executor executor, CompleteListener delegate) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = delegate;
    }

    public ExecutorCallback(Executor executor, FailureListener delegate) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = delegate;
    }

    public ExecutorCallback(Executor executor, ProgressListener delegate) {
        this.kind = 4;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = delegate;
    }

    /**
     * These forwarders require the delegate to be a TaskImpl; any other delegate makes the cast
     * throw ClassCastException.
     */
    @Override
    public void onSuccess(Object arg0) {
        ((TaskImpl) delegate).setResult(arg0);
    }

    @Override
    public void onFailure(Exception e) {
        ((TaskImpl) delegate).setException(e);
    }

    @Override
    public void onCancelled() {
        ((TaskImpl) delegate).finish();
    }

    /**
     * The caller supplies the lock here, so several callbacks can share one. Kind 0 and kinds
     * above 4 can be reached only through this constructor.
     */
    public ExecutorCallback(Executor executor, Object lock, TaskImpl delegate, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.lock = lock;
        this.delegate = delegate;
    }

    public final void notifyIfNeeded(FaceTask task) {
        // 把回调打进 Executor
        switch (kind) {
            case 0:
                executor.execute(new ExecutorTask(14, this, task, false));
                return;
            case 1:
                if (((TaskImpl) task).cancelRequested) {
                    synchronized (lock) {}
                    executor.execute(new IndexedRunnable(this, 24));
                }
                return;
            case 2:
                synchronized (lock) {}
                executor.execute(new TaskRunnable(14, this, task, false));
                return;
            case 3:
                // Kind 3 posts only for a task that is neither completed nor cancel-requested, and
                // it returns under the lock without posting if no delegate is set.
                if (!task.isCompleted() && !((TaskImpl) task).cancelRequested) {
                    synchronized (lock) {
                        if (delegate == null) {
                            return;
                        }
                    }
                    executor.execute(new ExecutorTask(15, this, task, false));
                }
                return;
            case 4:
                if (task.isCompleted()) {
                    synchronized (lock) {}
                    executor.execute(new TaskRunnable(15, this, task, false));
                }
                return;
            default:
                executor.execute(new ExecutorTask(16, this, task, false));
                return;
        }
    }
}
