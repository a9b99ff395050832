package unnamed;

import android.util.Log;
import kotlin.Unit;

/**
 * One Runnable handles two jobs. The first constructor sets mode 0 and the second sets mode 1, and
 * target and callback are cast back to match the mode.
 */
public final class CameraTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object callback;
    public final boolean enabled;

    public CameraTask(CameraController2 target, boolean enabled, Cancellable callback) {
        this.mode = 0;
        this.target = target;
        this.enabled = enabled;
        this.callback = callback;
    }

    public CameraTask(CameraController target, RawSetup callback, boolean enabled) {
        this.mode = 1;
        this.target = target;
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CameraController2 cameraController2 = (CameraController2) this.target;
                boolean z = this.enabled;
                Cancellable cancellableCallback = (Cancellable) this.callback;
                // The previous callback is unregistered before a replacement is created. enabled
                // is stored even when the camera is inactive.
                cameraController2.host.unregister(cameraController2.externalFlashCallback);
                cameraController2.enabled = z;
                if (cameraController2.active) {
                    // The new callback's time base is taken at this moment. If the camera is
                    // inactive, the callback fails with CameraOperationException instead.
                    long timeBaseNanos = cameraController2.host.nowNanos();
                    cameraController2.externalFlashCallback = new ExternalFlashAeModeCallback(cameraController2, timeBaseNanos, cancellableCallback);
                    cameraController2.host.register(cameraController2.externalFlashCallback);
                    return;
                } else {
                    cancellableCallback.setException(new CameraOperationException("Camera is not active."));
                    return;
                }
            default:
                CameraController cameraController = (CameraController) this.target;
                RawSetup raw = (RawSetup) this.callback;
                boolean isUltraWide = this.enabled;
                Object result;
                try {
                    // An active session is reset before the raw path starts.
                    if (cameraController.isSessionActive()) {
                        cameraController.resetCaptureState(null);
                    }
                    cameraController.startRawCamera2Path(raw);
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    // Any Throwable, including Errors, becomes a Failure instead of propagating.
                    result = new Failure(th);
                }
                Throwable exceptionOrNull = ResultSupport.exceptionOrNull(result);
                if (exceptionOrNull != null) {
                    // On failure, the error is logged and reported to onUltraWideFailed or
                    // onLongFocusFailed, chosen by enabled, together with the exception's simple
                    // class name.
                    Log.w("MolaCamera", "按需" + (isUltraWide ? "超广角" : "长焦") + "档：引擎启动异常 → 回退 CameraX", exceptionOrNull);
                    if (isUltraWide) {
                        cameraController.onUltraWideFailed(null, "启动异常 " + exceptionOrNull.getClass().getSimpleName());
                    } else {
                        cameraController.onLongFocusFailed(null, "启动异常 " + exceptionOrNull.getClass().getSimpleName());
                    }
                }
                // Cleared on both success and failure.
                cameraController.onDemandRunning = false;
                return;
        }
    }
}
