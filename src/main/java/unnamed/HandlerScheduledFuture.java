/*
 * A one-shot RunnableScheduledFuture with a fixed wall-clock trigger time. Completion state lives
 * in future, built from a HandlerResolver given this object, the handler and the task; get,
 * isDone, isCancelled and cancel all go to it. run() takes the completer held in pending and
 * clears it in one step, calls the task, and passes its value or exception to that completer.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class HandlerScheduledFuture implements RunnableScheduledFuture {

    public final CompleterFuture future;
    public final AtomicReference pending = new AtomicReference<>(null);
    public final long triggerAtMillis;
    public final Callable task;

    public HandlerScheduledFuture(Handler handler, long triggerAtMillis, Callable task) {
        this.triggerAtMillis = triggerAtMillis;
        this.task = task;
        this.future = ListFactory.createFuture(new HandlerResolver(this, handler, task, 16, false));
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.future.cancel(mayInterruptIfRunning);
    }

    @Override
    public final int compareTo(Object o) {
        Delayed other = (Delayed) o;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Ordered by remaining delay in milliseconds: triggers 100 ms and 2000 ms away compare as
        // negative, so the nearer one sorts first.
        return Long.compare(getDelay(timeUnit), other.getDelay(timeUnit));
    }

    @Override
    public final Object get() {
        return this.future.delegate.get();
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        // Negative once the trigger time has passed; convert truncates, so 1500 ms left reads as 1
        // in SECONDS.
        return unit.convert(this.triggerAtMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.delegate.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        // getAndSet(null) lets only one run() claim the completer; a later call finds null and
        // does nothing unless pending is set again.
        Cancellable cancellable = (Cancellable) this.pending.getAndSet(null);
        if (cancellable != null) {
            try {
                cancellable.set(this.task.call());
            } catch (Exception e) {
                cancellable.setException(e);
            }
        }
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.future.delegate.get(timeout, unit);
    }
}
