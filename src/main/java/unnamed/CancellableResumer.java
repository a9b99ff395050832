/*
 * Resumes an await continuation with the owning job's final state: a failure result when the job
 * completed exceptionally, otherwise the unwrapped state value.
 */
package unnamed;

public final class CancellableResumer extends CompletionNode {
    public final AwaitContinuation continuation;

    public CancellableResumer(AwaitContinuation cont) {
        this.continuation = cont;
    }

    @Override
    public final void onCancellation(Throwable cause) {
        // The cause argument is ignored; the outcome comes only from the job's state.
        Object state = getJob().getState();
        ResultContinuation await = continuation;
        if (state instanceof CompletedExceptionally) {
            await.resume(ResultUtils.failure(((CompletedExceptionally) state).cause));
            return;
        }
        await.resume(AppUtils.unwrapValue(state));
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }
}
