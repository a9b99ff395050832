package unnamed;

import android.os.SystemClock;
import android.util.Log;

/**
 * Polls every 100 ms, for at most 1500 ms, whether the HAL has switched the unbound session onto
 * the telephoto lens by itself, then reports through RawCameraEngine.onSatProbeResult. A rebuilt
 * session or a zoom pulled back below the lens ends the probe without a result.
 */
public final class SatProbeTask implements Runnable {
    public final RawCameraEngine engine;
    public final PhysicalLens lens;
    public final long startMillis;
    public final int generation;

    public SatProbeTask(RawCameraEngine engine, PhysicalLens lens, long startMillis, int generation) {
        this.engine = engine;
        this.lens = lens;
        this.startMillis = startMillis;
        this.generation = generation;
    }

    @Override
    public final void run() {
        RawCameraEngine e = this.engine;
        if (!e.satProbeRunning || e.closing) {
            return;
        }
        long elapsed = SystemClock.elapsedRealtime() - this.startMillis;
        if (this.generation != e.configGeneration) {
            e.satProbeRunning = false;
            Log.i("MolaRawCam", "长焦 SAT 探测作废：会话已重建（" + elapsed + "ms）");
            return;
        }
        if (e.appliedZoom < this.lens.zoomRatio - 0.05F) {
            // The zoom left the telephoto range: the probe ends and the session is bound again.
            e.satProbeRunning = false;
            Log.i("MolaRawCam", "长焦 SAT 探测作废：已缩回 " + e.appliedZoom + "×（" + elapsed + "ms）");
            e.rebuildSession(e.appliedZoom, e.currentLens, true);
            return;
        }
        if (this.lens.id.equals(e.activeCameraId)) {
            RawCameraEngine.onSatProbeResult(e, this.lens, true, elapsed);
        } else if (elapsed >= 1500L) {
            RawCameraEngine.onSatProbeResult(e, this.lens, false, elapsed);
        } else {
            e.mainHandler.postDelayed(this, 100L);
        }
    }
}
