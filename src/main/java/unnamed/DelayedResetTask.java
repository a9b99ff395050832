/*
 * Runnable that runs a float-update action, marks its camera controller not busy, then passes its
 * key, both callbacks, dispatcher, executor and tag unchanged into a variant 1 CameraOverlayView
 * posted on the controller's main handler.
 */
package unnamed;

import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function1;

/**
 * Runs the action, clears the controller's busy flag and schedules a follow-up task after 350 ms.
 */
public final class DelayedResetTask implements Runnable {
    public final TaskDispatcher host;
    public final String key;

    public final Function1 primary;

    public final Function1 secondary;

    public final String tag;

    public final FloatUpdateLambda action;

    public final CameraController callback;

    public final Executor executor;

    public DelayedResetTask(FloatUpdateLambda action, CameraController callback, String key,
                            Function1 primary, Function1 secondary,
                            TaskDispatcher host, Executor executor, String tag) {
        this.action = action;
        this.callback = callback;
        this.key = key;
        this.primary = primary;
        this.secondary = secondary;
        this.host = host;
        this.executor = executor;
        this.tag = tag;
    }

    @Override
    public final void run() {
        action.invoke();
        CameraController cc = this.callback;
        // The busy flag is cleared before the follow-up is posted, so during the 350 ms wait the
        // controller is no longer marked busy.
        cc.cameraBusy.set(false);
        cc.mainHandler.postDelayed(new CameraOverlayView(cc, this.key, this.primary, this.secondary,
                        this.host, this.executor, this.tag, 1), 350L);
    }
}
