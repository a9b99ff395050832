package unnamed;

import android.util.Log;

/**
 * Posted on resume in live-photo or video mode: if the CameraX preview has still shown no frame
 * for this resume's serial, the camera rebinds. A newer serial means a later resume took over.
 */
public final class FrameCheckRunnable implements Runnable {
    public final int serial;
    public final CameraController controller;
    public final String mode;

    public FrameCheckRunnable(int serial, CameraController controller, String mode) {
        this.serial = serial;
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public final void run() {
        CameraController controller = this.controller;
        if (serial != controller.captureSerial || controller.isReleased || controller.isSessionActive()
                || controller.previewFrameEmitted) {
            return;
        }
        Log.w("MolaCamera", mode + "：回到前台后无预览帧 → 重绑");
        controller.rebindCamera();
    }
}
