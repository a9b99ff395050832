/*
 * Delayed check, posted on the camera controller's main handler, that reacts when a bound camera
 * has produced no preview frame. It acts only if the controller is still on the same bind serial,
 * unreleased, has no active session or frame, is not yet flagged, and its lifecycle owner is at
 * least STARTED. The first failing run may grant extra time after a recent rebind and then rebinds
 * once. A later run after that rebind publishes to errorFlow whether the HAL crashed recently and
 * sets faceFocusState true. Setting faceFocusState also makes the guard fail on every further run.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PreviewBlackRebindTask implements Runnable {
    /**
     * Bind serial captured at posting time; if it differs from captureSerial, a newer bind has
     * superseded this check.
     */
    public final int serial;
    public final CameraController camera;
    /**
     * When true, a recent rebind earns one extra delay. The re-posted task passes false, so that
     * grace is granted only once.
     */
    public final boolean halCrashCheck;

    public PreviewBlackRebindTask(int i, CameraController cameraController, boolean z) {
        this.serial = i;
        this.camera = cameraController;
        this.halCrashCheck = z;
    }

    @Override
    public final void run() {
        int serial = this.serial;
        boolean z = this.halCrashCheck;
        CameraController cameraController = this.camera;
        // Only act if no newer bind happened and still no preview frame arrived.
        if (serial == cameraController.captureSerial && !cameraController.isReleased && cameraController.cameraBinding != null && !cameraController.isSessionActive() && !cameraController.previewFrameEmitted && !((Boolean) cameraController.faceFocusState.getValue()).booleanValue()) {
            // Without a lifecycle owner, no state can be checked, and the task ends silently.
            LifecycleOwner cameraBinding = cameraController.bindConfig;
            if (cameraBinding == null) {
                return;
            }
            Lifecycle lifecycleOwner = cameraBinding.getLifecycle();
            if (lifecycleOwner != null) {
                Lifecycle.State currentState = lifecycleOwner.getCurrentState();
                if (currentState == null) {
                    return;
                }
                // Nothing happens while the lifecycle is below STARTED, for example CREATED after
                // the screen has stopped.
                if (currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
                    boolean halCrashed = false;
                    if (z) {
                        long j = cameraController.hwStallWindowMs;
                        long j2 = cameraController.lastRebindMillis;
                        // Example: with hwStallWindowMs 3000 and the last rebind 2000 ms ago, the
                        // task re-posts itself after createdAt - bindDelayMs ms instead of acting
                        // now.
                        if (j2 > 0 && SystemClock.elapsedRealtime() - j2 <= j) {
                            Log.w("MolaCamera", "取景黑屏：但厂商 HAL 刚崩过（正在恢复）→ 再宽限 " + (cameraController.createdAt - cameraController.bindDelayMs) + "ms，先不判死");
                            long j3 = cameraController.createdAt - cameraController.bindDelayMs;
                            cameraController.mainHandler.postDelayed(new PreviewBlackRebindTask(serial, cameraController, false), j3);
                            return;
                        }
                    }
                    // retryPending separates the first failure, which rebinds, from a later one,
                    // which gives up and flags the error. It is set before rebindCamera, so the
                    // next check takes the second path.
                    if (!cameraController.retryPending) {
                        cameraController.retryPending = true;
                        Log.w("MolaCamera", "取景黑屏：绑定后 " + cameraController.bindDelayMs + "ms 零预览帧 → 先自动重绑一次");
                        // Reporting failures are swallowed, so the rebind still runs.
                        try {
                            CoroutineScope appCoroutineScope = AppLogger.crashSaveScope;
                            AppLogger.reportException(cameraController.appContext, "preview_black_rebind", "绑定后 " + cameraController.bindDelayMs + "ms 零预览帧（已自动重绑一次）" + cameraController.describeState2(), null);
                        } catch (Throwable unused) {
                        }
                        cameraController.rebindCamera();
                        return;
                    }
                    // The crash window is doubled here. With a 3000 ms window, a rebind 4000 ms
                    // ago still counts as a HAL crash, while one 7000 ms ago does not.
                    long j4 = cameraController.hwStallWindowMs * 2;
                    long j5 = cameraController.lastRebindMillis;
                    if (j5 > 0 && SystemClock.elapsedRealtime() - j5 <= j4) {
                        halCrashed = true;
                    }
                    // The halCrashed flag picks which hint the log and the UI show: a camera
                    // service or HAL fault, or a suggestion to reopen the app.
                    MutableStateFlow cameraConfig = cameraController.errorFlow;
                    Boolean valueOf = Boolean.valueOf(halCrashed);
                    cameraConfig.getClass();
                    cameraConfig.setValue(valueOf);
                    Log.e("MolaCamera", "取景黑屏：自动重绑后仍零预览帧 → 提示用户（" + (halCrashed ? "相机服务异常/HAL 崩过" : "建议重开 App") + "）");
                    try {
                        CoroutineScope appCoroutineScope2 = AppLogger.crashSaveScope;
                        AppLogger.reportException(cameraController.appContext, "camera_dead_need_restart", "重绑后仍零预览帧，已提示用户（HAL崩过=" + halCrashed + "）" + cameraController.describeState2(), null);
                    } catch (Throwable unused2) {
                    }
                    // Setting this true also fails the guard above, so no repeated reports or
                    // rebinds follow.
                    cameraController.faceFocusState.setValue(Boolean.TRUE);
                }
            }
        }
    }
}
