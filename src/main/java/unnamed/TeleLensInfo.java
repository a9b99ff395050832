package unnamed;

import android.util.Size;

/**
 * The rear tele lens found by CameraController.detectTeleLens: its zoom ratio against the main
 * camera, and either a standalone camera id or a physical sub-lens id of the main camera (exactly
 * one of them is set). maxJpeg is the largest JPEG size of a physical pick, when one is listed.
 */
public final class TeleLensInfo {
    public final float zoomRatio;
    public final String cameraId;
    public final String physicalId;
    public final Size maxJpeg;

    public TeleLensInfo(float zoomRatio, String cameraId, String physicalId, Size maxJpeg) {
        this.zoomRatio = zoomRatio;
        this.cameraId = cameraId;
        this.physicalId = physicalId;
        this.maxJpeg = maxJpeg;
    }
}
