/*
 * Polls, on the camera's main handler, whether a lens switch has settled on the expected camera
 * after a tele zoom, and reports the outcome through CameraController.onSatProbeResult. Each run
 * stops silently if probing has been switched off. It abandons the probe if the session generation
 * changed or the zoom fell back below the threshold, and otherwise reposts itself until a match or
 * the time limit.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

/**
 * Re-checks every 100 ms until the expected camera is active, giving up after 1500 ms.
 */
public final class AfStabilityCheck implements Runnable {
    public final CameraController camera;
    public final long startTimeMs;
    public final int expectedGeneration;
    public final TeleLensInfo threshold;
    public final String focusMode;

    public AfStabilityCheck(CameraController camera, long startTimeMs, int expectedGeneration,
                            TeleLensInfo threshold, String focusMode) {
        this.camera = camera;
        this.startTimeMs = startTimeMs;
        this.expectedGeneration = expectedGeneration;
        this.threshold = threshold;
        this.focusMode = focusMode;
    }

    @Override
    public final void run() {
        if (!camera.teleSatProbing) return;
        // startTimeMs must come from SystemClock.elapsedRealtime, because elapsed is measured on
        // that clock.
        long elapsed = SystemClock.elapsedRealtime() - startTimeMs;
        if (expectedGeneration != camera.bindGeneration) {
            camera.teleSatProbing = false;
            Log.i("MolaCamera", "长焦 SAT 探测作废：会话已重建（" + elapsed + "ms）");
            return;
        }
        float curRatio = ((Number) camera.zoomRatio.getValue()).floatValue();
        // Leaves 0.05 of slack: with a threshold ratio of 3.0, the probe is dropped only below
        // 2.95.
        if (curRatio < threshold.zoomRatio - 0.05f) {
            camera.teleSatProbing = false;
            Log.i("MolaCamera", "长焦 SAT 探测作废：用户已缩回 " + camera.zoomRatio.getValue() + "×（" + elapsed + "ms）");
            return;
        }
        if (ObjectsUtil.areEqual(camera.activeCameraId, focusMode)) {
            CameraController.onSatProbeResult(camera, threshold, true, elapsed, focusMode);
        } else if (elapsed >= 1500L) {
            // On timeout the probe reports failure and passes whichever camera is active at that
            // moment, not the expected one.
            CameraController.onSatProbeResult(camera, threshold, false, elapsed, camera.activeCameraId);
        } else {
            camera.mainHandler.postDelayed(this, 100L);
        }
    }
}
