package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Tells the shot's error callback on the main thread that processing the photo failed (kind 4),
 * naming a lack of memory when that was the cause.
 */
public final class FailureTask implements Runnable {
    public final int kind;
    public final Function1 onError;
    public final boolean outOfMemory;

    public FailureTask(int kind, Function1 onError, boolean outOfMemory) {
        this.kind = kind;
        this.onError = onError;
        this.outOfMemory = outOfMemory;
    }

    @Override
    public final void run() {
        this.onError.invoke(this.outOfMemory ? "处理照片时内存不足" : "照片处理失败");
    }
}
