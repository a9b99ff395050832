package unnamed;

import android.os.SystemClock;
import android.util.Log;

/**
 * Tele SAT probe, posted 100 ms after the zoom first crossed the tele switch point: it watches for
 * up to 1500 ms whether the HAL switches to the tele camera teleId on its own (the active camera
 * id reported by the session). The answer is stored (teleHalSatProbedKey / teleHalSatWorksKey).
 * When the HAL did not switch and the zoom is still at the tele switch point, the camera is
 * rebound onto the tele lens. A bind made since the probe started ends it without an answer.
 */
public final class TeleSatProbe implements Runnable {
    public final CameraController controller;
    public final long startTime;
    public final int generation;
    public final TeleLensInfo teleTarget;
    public final String teleId;

    public TeleSatProbe(CameraController controller, long startTime, int generation, TeleLensInfo teleTarget, String teleId) {
        this.controller = controller;
        this.startTime = startTime;
        this.generation = generation;
        this.teleTarget = teleTarget;
        this.teleId = teleId;
    }

    @Override
    public final void run() {
        CameraController c = this.controller;
        if (c.bindGeneration != this.generation) {
            c.teleSatProbing = false;
            Log.i("MolaCamera", "长焦 SAT 探测中止：期间已重绑，不落盘");
            return;
        }
        long elapsed = SystemClock.elapsedRealtime() - this.startTime;
        boolean switched = this.teleId.equals(c.activeCameraId);
        if (!switched && elapsed < 1500L) {
            c.mainHandler.postDelayed(this, 100L);
            return;
        }
        CameraPrefs prefs = CameraPrefs.Companion.getInstance(c.appContext);
        prefs.prefs.edit()
                .putBoolean(prefs.teleHalSatWorksKey(), switched)
                .putBoolean(prefs.teleHalSatProbedKey(), true)
                .apply();
        c.teleSatProbing = false;
        Log.i("MolaCamera", "长焦 SAT 探测结束（" + elapsed + "ms）：" + (switched
                ? "HAL 自己切到 id=" + this.teleId + " → 交给 HAL"
                : "HAL 未切到 id=" + this.teleId + "（当前活跃=" + c.activeCameraId + "）→ 改为绑定长焦"));
        if (switched) {
            return;
        }
        float ratio = ((Number) c.zoomRatio.getValue()).floatValue();
        if (!c.teleSwitched && ratio >= this.teleTarget.zoomRatio - 0.05F) {
            c.teleSwitched = true;
            c.pendingZoomRatio = ratio;
            c.rebindCamera();
        }
    }
}
