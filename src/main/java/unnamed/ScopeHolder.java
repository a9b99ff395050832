/*
 * Provides a coroutine scope whose context is built lazily on the first getCoroutineContext call.
 * The context is the given one plus a child job, ContentKey and a dispatcher wrapper. Detaching or
 * disposing cancels that job. If that happens before the context exists, COMPLETED_MARKER is
 * stored, and the context built later starts with an already cancelled job. Every write to
 * cachedContext happens while holding lock.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeHolder implements CoroutineScope, ScopeLifecycle {
    public static final ContextElement COMPLETED_MARKER = new ContextElement(0);
    /**
     * Holds null before first use, COMPLETED_MARKER after an early cancel, and the built context
     * otherwise. It is volatile so the unlocked read in getCoroutineContext sees published values.
     */
    public volatile CoroutineContext cachedContext;
    public final CoroutineContext context;
    public final ScopeHolder lock;

    public ScopeHolder(CoroutineContext context) {
        this.context = context;
        lock = this;
    }

    @Override
    public final void onDetached() {
        cancelJob();
    }

    @Override
    public final void onDisposed() {
        cancelJob();
    }

    public final void cancelJob() {
        synchronized (lock) {
            CoroutineContext ctx = cachedContext;
            if (ctx == null) {
                // No context created yet: remember the cancellation for later
                cachedContext = COMPLETED_MARKER;
            } else {
                ScopeCancellation cancellation = new ScopeCancellation(0);
                RequestCallbacks job = (RequestCallbacks) ctx.get(PhotoEnhancer.KEY);
                // A context that has no job under PhotoEnhancer.KEY is left untouched.
                if (job != null) {
                    job.cancel(cancellation);
                }
            }
        }
    }

    @Override
    public final void onAttached() {}

    @Override
    public final CoroutineContext getCoroutineContext() {
        CoroutineContext ctx = cachedContext;
        if (ctx == null || ctx == COMPLETED_MARKER) {
            // The dispatcher wrapper is made outside the lock, so a racing thread may build one
            // that is then discarded.
            DispatcherElement dispatcher = (DispatcherElement) context.get(DispatcherElement.KEY);
            CoroutineContext dispatcherContext;
            if (dispatcher != null) {
                dispatcherContext = new ScopedDispatcher(dispatcher, this);
            } else {
                dispatcherContext = ContentKey.INSTANCE;
            }
            synchronized (lock) {
                ctx = cachedContext;
                // Rechecked under the lock because another thread may have stored a context since
                // the first read; if so, that context is kept and returned.
                if (ctx == null) {
                    RequestCallbacks parentJob = (RequestCallbacks) context.get(PhotoEnhancer.KEY);
                    ctx = context.plus(new ChildJob(parentJob)).plus(ContentKey.INSTANCE).plus(dispatcherContext);
                } else if (ctx == COMPLETED_MARKER) {
                    RequestCallbacks parentJob = (RequestCallbacks) context.get(PhotoEnhancer.KEY);
                    // Cancelled before first use: hand out an already cancelled job
                    CancellableJob newJob = new ChildJob(parentJob);
                    newJob.cancelWith(new ScopeCancellation(0));
                    ctx = context.plus(newJob).plus(ContentKey.INSTANCE).plus(dispatcherContext);
                }
                cachedContext = ctx;
            }
        }
        return ctx;
    }
}
