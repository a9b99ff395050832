/*
 * Resumes the wrapped continuation with Unit when cancellation arrives, so a waiting coroutine
 * continues normally instead of failing; it reports itself as not resumable.
 */
package unnamed;

import kotlin.Unit;

public final class CancellationResumer extends bt1 {
    public final CancellableResult continuation;

    public CancellationResumer(CancellableResult continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isResumable() {
        return false;
    }

    @Override
    public final void onCancellation(Throwable th) {
        CancellableResult cancellableResult = this.continuation;
        cancellableResult.resume(Unit.INSTANCE);
    }
}
