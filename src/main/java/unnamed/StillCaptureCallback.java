package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;

import kotlin.jvm.functions.Function1;

/**
 * Callback of a RawCameraEngine still request: a failed capture answers the pending still
 * callback with null (the bytes of a good one come through the JPEG reader).
 */
public final class StillCaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final RawCameraEngine engine;
    public final int kind;

    public StillCaptureCallback(RawCameraEngine engine, int kind) {
        this.engine = engine;
        this.kind = kind;
    }

    @Override
    public final void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        Log.w("MolaRawCam", "capture 失败 reason=" + failure.getReason());
        Function1 callback = this.engine.engineState;
        this.engine.engineState = null;
        if (callback != null) {
            callback.invoke(null);
        }
    }
}
