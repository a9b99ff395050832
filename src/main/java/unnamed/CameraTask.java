/*
 * A Runnable that restarts the raw camera engine on a controller: it first closes any active
 * independent session, then calls startRawCamera. If any throwable occurs, it logs a warning and
 * reports a failure to either the ultra-wide or the telephoto callback. It clears
 * hiddenMultiCamEntering whether or not the start succeeded.
 */
package unnamed;

import android.util.Log;
import kotlin.Result;
import kotlin.Unit;

/**
 * Starts the raw path on a logical camera setup (mode 1); target and callback are cast back to
 * the controller and the setup.
 */
public final class CameraTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object callback;
    public final boolean enabled;

    public CameraTask(CameraController target, RawSetup callback, boolean enabled) {
        this.mode = 1;
        this.target = target;
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default:
                CameraController cameraController = (CameraController) this.target;
                RawSetup raw = (RawSetup) this.callback;
                // enabled selects the lens: true means ultra-wide and false means telephoto, for
                // both the log text and the failure callback.
                boolean isUltraWide = this.enabled;
                Object result;
                try {
                    if (cameraController.isSessionActive()) {
                        cameraController.releaseIndependentSession(null);
                    }
                    cameraController.startRawCamera(raw);
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    // Every throwable is wrapped in Result.Failure, so exceptionOrNull below
                    // returns it and the success path yields null.
                    result = new Result.Failure(th);
                }
                Throwable exceptionOrNull = Results.exceptionOrNull(result);
                if (exceptionOrNull != null) {
                    Log.w("MolaCamera", "按需" + (isUltraWide ? "超广角" : "长焦") + "档：引擎启动异常 → 回退 CameraX", exceptionOrNull);
                    if (isUltraWide) {
                        cameraController.onUltraWideFailed(null, "启动异常 " + exceptionOrNull.getClass().getSimpleName());
                    } else {
                        cameraController.onLongFocusFailed(null, "启动异常 " + exceptionOrNull.getClass().getSimpleName());
                    }
                }
                // This runs on both the success path and the failure path.
                cameraController.hiddenMultiCamEntering = false;
                return;
        }
    }
}
