/*
 * Turns a request to prefetch the item at an index into a PrefetchRequest and hands it to the
 * executor of the current ActiveEditor, returning that request as the handle. With no
 * ActiveEditor, it schedules nothing and returns a shared no-op handle.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PrefetchScheduler {
    public int firstIndex = -1;
    public int lastIndex = -1;
    public final PrefetchMetrics metrics = new PrefetchMetrics(28);
    public ActiveEditor activeEditor;
    public int pendingCount;
    public final Function1 callback;

    public PrefetchScheduler(Function1 callback) {
        this.callback = callback;
    }

    public final PrefetchHandle schedule(int i, long j, boolean z, Function1 onPrefetched) {
        ActiveEditor activeEditor = this.activeEditor;
        if (activeEditor != null) {
            PrefetchExecutor executor = (PrefetchExecutor) activeEditor.scheduler;
            boolean framed = executor instanceof FramePrefetcher;
            PrefetchMetrics prefetchMetrics = this.metrics;
            PrefetchRequest request = new PrefetchRequest(activeEditor, i, prefetchMetrics, onPrefetched);
            // j becomes the request's time budget, wrapped as Nanos.
            request.budget = new Nanos(j);
            if (framed) {
                // On a FramePrefetcher the flag z picks the entry tag, 1 when set and 0 otherwise;
                // any other executor receives the request through submit, and the flag is not
                // used.
                if (z) {
                    FramePrefetcher prefetcher = (FramePrefetcher) executor;
                    prefetcher.queue.add(new PrefetchEntry(1, request));
                    // The prefetcher posts itself to its view only while not already posted, so
                    // several requests queued before it runs share one post.
                    if (!prefetcher.posted) {
                        prefetcher.posted = true;
                        prefetcher.view.post(prefetcher);
                    }
                } else {
                    FramePrefetcher prefetcher2 = (FramePrefetcher) executor;
                    prefetcher2.queue.add(new PrefetchEntry(0, request));
                    if (!prefetcher2.posted) {
                        prefetcher2.posted = true;
                        prefetcher2.view.post(prefetcher2);
                    }
                }
            } else {
                executor.submit(request);
            }
            // Records the scheduled index in a trace section.
            Coroutines.trace("compose:lazy:schedule_prefetch:index", i);
            return request;
        }
        return NoOpHandle.INSTANCE;
    }
}
