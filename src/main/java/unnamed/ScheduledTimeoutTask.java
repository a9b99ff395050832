/*
 * Runnable with four modes for a timed request identified by an id. Kinds 0 and 1 only hop onto
 * the request's executor, re-posting themselves as kind 3 and kind 2. Kind 2 finishes the request
 * normally, and kind 3 or any unknown kind times it out.
 */
package unnamed;

import java.util.concurrent.Future;

public final class ScheduledTimeoutTask implements Runnable {
    public final int kind;
    public final TimedRequest request;
    public final long requestId;

    public ScheduledTimeoutTask(int kind, long requestId, TimedRequest request) {
        this.kind = kind;
        this.request = request;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.request.executor.execute(new ScheduledTimeoutTask(3, this.requestId, this.request));
                return;
            case 1:
                this.request.executor.execute(new ScheduledTimeoutTask(2, this.requestId, this.request));
                return;
            case 2:
                // 仅当该请求仍是最新一次时才收尾
                if (this.requestId == this.request.currentRequestId) {
                    this.request.finish(null);
                }
                return;
            default:
                // 超时：取消挂起的任务并以错误结束回调
                if (this.requestId == this.request.currentRequestId) {
                    Future pendingFuture = this.request.pendingFuture;
                    // Each pending field is nulled after use, so a repeated timeout for the same
                    // id neither cancels nor completes a second time; cancel(true) may interrupt a
                    // running task.
                    if (pendingFuture != null) {
                        pendingFuture.cancel(true);
                        this.request.pendingFuture = null;
                    }
                    PendingCallback pendingCallback = this.request.pendingCallback;
                    if (pendingCallback != null) {
                        pendingCallback.complete(new FontRequestConfig(14));
                        this.request.pendingCallback = null;
                    }
                }
                return;
        }
    }
}
