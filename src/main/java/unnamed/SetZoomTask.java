package unnamed;

import android.os.SystemClock;
import android.util.Log;

/**
 * Applies a zoom request on the engine thread. Bound to a physical lens, the lens whose ratio the
 * zoom reaches (within 0.05) is chosen and the session is rebuilt on it when it changes; the
 * first switch onto the telephoto lens instead starts the SAT probe, an unbound session in which
 * the HAL may switch lenses on its own. The hardware zoom is the request relative to the lens in
 * use, capped at the soft zoom limit; the rest is cropped by the renderer.
 */
public final class SetZoomTask implements Runnable {
    public final RawCameraEngine engine;
    public final float zoom;

    public SetZoomTask(RawCameraEngine engine, float zoom) {
        this.engine = engine;
        this.zoom = zoom;
    }

    @Override
    public final void run() {
        RawCameraEngine e = this.engine;
        if (e.closing) {
            return;
        }
        float ratio = this.zoom;
        e.appliedZoom = ratio;
        if (!e.isStandaloneCamera() && e.physicalCameraId != null) {
            PhysicalLens target = null;
            PhysicalLens lowest = null;
            for (Object item : e.physicalCameras) {
                PhysicalLens lens = (PhysicalLens) item;
                if (lowest == null || lens.zoomRatio < lowest.zoomRatio) {
                    lowest = lens;
                }
                if (ratio >= lens.zoomRatio - 0.05F && (target == null || lens.zoomRatio > target.zoomRatio)) {
                    target = lens;
                }
            }
            if (target == null) {
                target = lowest;
            }
            if (target != null && !target.id.equals(e.currentLens.id)) {
                if (target == e.telephotoLens && !e.satProbeRunning && !isSatProbed(e)) {
                    e.satProbeRunning = true;
                    Log.i("MolaRawCam", "长焦 SAT 探测开始：不绑物理镜头，最多 1500ms 内看 HAL 是否自己切到 id=" + target.id);
                    e.rebuildSession(ratio, e.currentLens, false);
                    e.mainHandler.postDelayed(new SatProbeTask(e, target, SystemClock.elapsedRealtime(), e.configGeneration), 100L);
                    return;
                }
                e.rebuildSession(ratio, target, true);
                return;
            }
        }
        applyZoom(e, ratio);
        e.updateRepeatingRequest();
    }

    public static boolean isSatProbed(RawCameraEngine e) {
        CameraPrefs cameraPrefs = CameraPrefs.Companion.getInstance(e.context);
        return cameraPrefs.prefs.getBoolean(cameraPrefs.rawHalProbedKey(), false);
    }

    /**
     * Splits the requested ratio into the hardware zoom of the current session and the renderer's
     * crop.
     */
    public static void applyZoom(RawCameraEngine e, float ratio) {
        float hardware;
        if (e.isStandaloneCamera()) {
            hardware = ratio / e.baseZoomFactor;
        } else if (e.physicalCameraId != null) {
            hardware = ratio / e.currentLens.zoomRatio;
        } else {
            hardware = ratio;
        }
        float soft = 1.0F;
        float limit = e.getSoftZoomLimit();
        if (limit > 0.0F && hardware > limit) {
            soft = hardware / limit;
            hardware = limit;
        }
        if (hardware < 1.0F && e.physicalCameraId != null) {
            hardware = 1.0F;
        }
        e.hardwareZoom = hardware;
        e.glRenderer.softZoom = soft;
    }
}
