package unnamed;

import android.util.Log;

/**
 * Restarts the raw engine in place on the same setup, posted on the main handler. Kind 0 retries
 * after an open failure's backoff, kind 1 follows a device error and kind 2 runs on resume. A
 * running engine is released first, as CameraTask does; nothing happens once the controller is
 * released or the raw path is blacklisted for this session.
 */
public final class RecoveryRunnable implements Runnable {
    public final CameraController controller;
    public final RawSetup setup;
    public final int kind;

    public RecoveryRunnable(CameraController controller, RawSetup setup, int kind) {
        this.controller = controller;
        this.setup = setup;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CameraController controller = this.controller;
        if (controller.isReleased || controller.rawBlacklisted) {
            return;
        }
        Log.i("MolaCamera", "裸引擎就地重启（" + (kind == 0 ? "open 重试" : kind == 1 ? "设备错误" : "回到前台") + "）");
        if (controller.isSessionActive()) {
            controller.releaseIndependentSession(null);
        }
        controller.startRawCamera(this.setup);
    }
}
