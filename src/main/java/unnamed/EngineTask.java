package unnamed;

import android.util.Log;

/**
 * Tasks of a RawCameraEngine. Kind 4 opens the camera; kind 5 (engine thread, 3.5 s after start)
 * re-sends the repeating request when no frame has arrived yet; kind 6 (main thread, 4 s after
 * start) fails the engine when still no frame has arrived; kind -1 retries the open with the next
 * attempt index; every other kind re-sends the repeating request after a setting changed.
 */
public final class EngineTask implements Runnable {
    public final RawCameraEngine engine;
    public final int kind;

    public EngineTask(RawCameraEngine engine, int kind) {
        this.engine = engine;
        this.kind = kind;
    }

    public EngineTask(CameraStateCallbackRouter router, RawCameraEngine engine) {
        this.engine = engine;
        this.kind = -1;
    }

    @Override
    public final void run() {
        RawCameraEngine e = this.engine;
        switch (this.kind) {
            case -1:
                e.openCamera(e.openAttempt + 1);
                return;
            case 4:
                e.openCamera(0);
                return;
            case 5:
                if (!e.closing && e.glRenderer.frameCount <= 0 && e.captureSession != null) {
                    Log.w("MolaRawCam", "3.5s 未出帧 → 重发预览请求");
                    e.updateRepeatingRequest();
                }
                return;
            case 6:
                if (!e.closing && e.glRenderer.frameCount <= 0) {
                    e.handleEngineError(null, "4s 未出帧", null);
                }
                return;
            default:
                if (!e.closing) {
                    e.updateRepeatingRequest();
                }
                return;
        }
    }
}
