package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Executor of a RawCameraEngine's session callbacks: runs each command on the engine thread, or
 * at once when the engine has no handler.
 */
public final class GlThreadExecutor implements Executor {
    public final RawCameraEngine engine;
    public final int kind;

    public GlThreadExecutor(RawCameraEngine engine, int kind) {
        this.engine = engine;
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        Handler handler = this.engine.engineHandler;
        if (handler == null || !handler.post(command)) {
            command.run();
        }
    }
}
