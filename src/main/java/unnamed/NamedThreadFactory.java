package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory for the app's one-off background executors (kind 0: the camera extension probe).
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
