package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kind 3: a low-light burst ended with no usable frame, so the shot's error callback is told on
 * the main thread.
 */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((Function1) this.target).invoke("拍照失败");
    }
}
