/*
 * Handles camera errors on the controller's thread in two modes chosen by which constructor ran.
 * Kind 0 handles a device error code from the raw engine. It may record a per-model flag in
 * preferences, logs a breadcrumb, and then either ignores the error, gives up on the raw path for
 * this session, or schedules a delayed RecoveryRunnable. Kind 1 checks, after a capture, whether a
 * high-resolution session produced any preview frame and rebinds with useMaxSize set if it did
 * not. All state read or written lives on the shared CameraController.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import kotlinx.coroutines.CoroutineScope;

public final class CameraErrorRunnable implements Runnable {
    public final CameraController camera;
    public final int code;
    /**
     * 0 when built by the (controller, code) constructor and 1 when built by the (code,
     * controller) constructor; run() switches on it.
     */
    public final int kind;

    public CameraErrorRunnable(CameraController cameraController, int i) {
        this.kind = 0;
        this.camera = cameraController;
        this.code = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                CameraController cameraController = this.camera;
                int errorCode = this.code;
                // This timestamp is reused below both for the stall-window test and for the 1500
                // ms restart throttle, so it must be taken before either check.
                cameraController.lastRebindMillis = SystemClock.elapsedRealtime();
                RawCameraEngine rawCameraEngine = cameraController.cameraSession;
                // The flag is learned only when the error comes within hwStallWindowMs of
                // lastFallbackTime. With a window of 2000 ms, an error 800 ms after the fallback
                // counts and one 2500 ms after does not.
                if (rawCameraEngine != null && rawCameraEngine.isRawStillEnabled() && !cameraController.fallbackPending && cameraController.lastRebindMillis - cameraController.lastFallbackTime <= cameraController.hwStallWindowMs) {
                    CameraPrefs cameraPrefs = CameraPrefs.Companion.getInstance(cameraController.appContext);
                    SharedPreferences sharedPreferences = cameraPrefs.prefs;
                    String str = Build.MODEL;
                    // The key includes Build.MODEL, so the flag is stored once per device model.
                    // Once it is true, later errors skip both the write and the report.
                    if (!sharedPreferences.getBoolean("raw_sat_still_broken_" + str + "_20", false)) {
                        SharedPreferences.Editor edit = cameraPrefs.prefs.edit();
                        edit.getClass();
                        edit.putBoolean("raw_sat_still_broken_" + str + "_20", true);
                        edit.apply();
                        Log.e("MolaCamera", "★ 学到设备事实：本机在【不绑物理镜头】会话上抓拍会崩 HAL（code=" + errorCode + "，距抓拍 " + (cameraController.lastRebindMillis - cameraController.lastFallbackTime) + "ms）→ 已落盘，此后一律走【强绑物理镜头】形态（代价：跨档变焦会重建会话）");
                        // Catching Throwable keeps a failed report from stopping the recovery
                        // logic that follows.
                        try {
                            CoroutineScope appCoroutineScope = AppLogger.crashSaveScope;
                            AppLogger.reportException(cameraController.appContext, "raw_sat_still_broken", "SAT(不绑)形态抓拍崩 HAL，已落盘改走强绑形态 code=" + errorCode + " " + cameraController.describeState2(), null);
                        } catch (Throwable unused) {
                        }
                    }
                }
                try {
                    CoroutineScope appCoroutineScope2 = AppLogger.crashSaveScope;
                    AppLogger.addBreadcrumb("裸引擎相机错误 code=" + errorCode + "（前台=" + cameraController.appInForeground + " 已重启" + cameraController.bindAttempts + "次）");
                } catch (Throwable unused2) {
                }
                // Recovery runs only while a session is active. The ultra-wide, standalone-tele
                // and background cases return early and leave the error to the recovery path of
                // that mode.
                if (cameraController.isSessionActive()) {
                    if (cameraController.ultraWideActive) {
                        Log.w("MolaCamera", "裸引擎相机错误 code=" + errorCode + "：当前在超广角档，交给该档自己的回退路径");
                        return;
                    }
                    if (cameraController.teleStandaloneActive) {
                        Log.w("MolaCamera", "裸引擎相机错误 code=" + errorCode + "：当前在独立长焦档，交给该档自己的回退路径");
                        return;
                    }
                    if (!cameraController.appInForeground) {
                        Log.w("MolaCamera", "裸引擎相机错误 code=" + errorCode + "：当前在后台，交给 onAppResume 重启");
                        return;
                    }
                    RawSetup rawSetup = cameraController.rawSetup;
                    if (rawSetup == null) {
                        return;
                    }
                    // The cap is read from maxFps. With a value of 3, errors that arrive while
                    // bindAttempts is 0, 1 and 2 schedule restarts, and the fourth unthrottled
                    // error gives up.
                    if (cameraController.bindAttempts >= cameraController.maxFps) {
                        Log.e("MolaCamera", "裸引擎相机错误 code=" + errorCode + "：本次会话已重启 " + cameraController.bindAttempts + " 次仍在崩 → 本次会话退回 CameraX（不落盘，重开 App 仍会再试裸路径）");
                        try {
                            CoroutineScope appCoroutineScope3 = AppLogger.crashSaveScope;
                            AppLogger.reportException(cameraController.appContext, "raw_device_error_giveup", "裸引擎反复收到设备错误 code=" + errorCode + "（已就地重启 " + cameraController.bindAttempts + " 次），本次会话退 CameraX " + cameraController.describeState2(), null);
                        } catch (Throwable unused3) {
                        }
                        // Setting rawBlacklisted before rebindCamera makes the rebind leave the
                        // raw path for the rest of this session. The log states that nothing is
                        // written to preferences here.
                        cameraController.rawBlacklisted = true;
                        cameraController.releaseIndependentSession(null);
                        cameraController.rebindCamera();
                        return;
                    }
                    // Throttle example: if lastRecoveryMillis is 10000, an error at 11200 (1200 ms
                    // later) is ignored and one at 11600 proceeds. Ignored errors do not raise
                    // bindAttempts.
                    if (cameraController.lastRebindMillis - cameraController.lastRecoveryMillis < 1500) {
                        Log.w("MolaCamera", "裸引擎相机错误 code=" + errorCode + "：重启节流中，忽略");
                        return;
                    }
                    // The time is recorded and the counter raised before posting, so an error
                    // during the delay sees the new throttle time and attempt count.
                    cameraController.lastRecoveryMillis = cameraController.lastRebindMillis;
                    int attempt = cameraController.bindAttempts + 1;
                    cameraController.bindAttempts = attempt;
                    Log.w("MolaCamera", "裸引擎相机错误 code=" + errorCode + "（前台）→ " + cameraController.recordTimeoutMillis + "ms 后重启引擎（第 " + attempt + " 次），保持裸路径");
                    // The restart is posted with recordTimeoutMillis as its delay and keeps the
                    // same rawSetup, so the raw path is kept rather than falling back.
                    cameraController.mainHandler.postDelayed(new RecoveryRunnable(cameraController, rawSetup, 1), cameraController.recordTimeoutMillis);
                    return;
                }
                return;
            }
            default: {
                int serial = this.code;
                CameraController cameraController = this.camera;
                // Here code holds a capture serial. If a newer capture has changed captureSerial,
                // or the binding is gone, this stale check does nothing.
                if (serial == cameraController.captureSerial && cameraController.cameraBinding != null) {
                    CameraPrefs.Companion.getInstance(cameraController.appContext);
                    if (!cameraController.previewFrameEmitted) {
                        Log.w("MolaCamera", "高像素会话无预览帧，回退常规档重绑");
                        // useMaxSize is set before rebindCamera so that the rebind it triggers
                        // sees the new value.
                        cameraController.useMaxSize = true;
                        cameraController.rebindCamera();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    public CameraErrorRunnable(int i, CameraController cameraController) {
        this.kind = 1;
        this.code = i;
        this.camera = cameraController;
    }
}
