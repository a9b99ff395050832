package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Runs a queued post-processing step (kind 6: the live photo upgrade) on the executor it was
 * handed to.
 */
public final class FallbackTask implements Runnable {
    public final Function0 action;
    public final int kind;

    public FallbackTask(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
