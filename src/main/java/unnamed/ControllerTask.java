package unnamed;

import android.os.SystemClock;
import android.util.Log;

import androidx.camera.core.Camera;

/**
 * Follow-up tasks a CameraController posts on mainHandler. Kinds 0 and 12 run 4 s after the tele
 * standalone (0) or ultra-wide (12) engine started and mark that tier as settled while it is still
 * active. Kind 11 runs 4 s after a direct bind and detects the tele lens of the bound camera.
 * Kind 13 scans for hidden rear cameras. Kind 14 hands the encoder colour-range probe to the
 * camera executor.
 */
public final class ControllerTask implements Runnable {
    public final CameraController controller;
    public final int kind;

    public ControllerTask(CameraController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        final CameraController c = this.controller;
        switch (this.kind) {
            case 0:
                if (c.teleStandaloneActive) {
                    c.teleStandaloneSettled = true;
                    Log.i("MolaCamera", "独立长焦档：已稳定（进入后 " + (SystemClock.elapsedRealtime() - c.teleStandaloneEnterTime) + "ms）");
                }
                return;
            case 12:
                if (c.ultraWideActive) {
                    c.ultraWideStandaloneSettled = true;
                    Log.i("MolaCamera", "超广角档：已稳定（进入后 " + (SystemClock.elapsedRealtime() - c.ultraWideStandaloneEnterTime) + "ms）");
                }
                return;
            case 11: {
                Camera camera = c.camera;
                if (camera != null) {
                    c.teleInfo = c.detectTeleLens(camera);
                }
                return;
            }
            case 13:
                try {
                    c.scanHiddenCameras();
                } catch (Throwable e) {
                    Log.w("MolaCamera", "隐藏镜头扫描失败", e);
                }
                return;
            default:
                c.cameraExecutor.execute(() -> CameraHelper.kindOne.loadColorRange(c.appContext));
                return;
        }
    }
}
