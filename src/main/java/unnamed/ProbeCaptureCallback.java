package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

/**
 * Results of an UltraWideProbe's preview stream (kind 3): the first result's lens focal length is
 * kept as measuredFrame for the first-frame log.
 */
public final class ProbeCaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final UltraWideProbe probe;
    public final int kind;

    public ProbeCaptureCallback(UltraWideProbe probe, int kind) {
        this.probe = probe;
        this.kind = kind;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        String measured = this.probe.measuredFrame;
        if (measured == null || measured.length() == 0) {
            Float focal = result.get(CaptureResult.LENS_FOCAL_LENGTH);
            if (focal != null) {
                this.probe.measuredFrame = "焦距=" + focal + "mm";
            }
        }
    }
}
