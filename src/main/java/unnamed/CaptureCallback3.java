package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;

import kotlin.jvm.functions.Function1;

/**
 * Result callback of a RawCameraEngine's repeating request. Each result goes to sessionCallback
 * as (exposure time ns, ISO, AF state, focus distance, active physical camera id); a change of the physical lens the HAL
 * reports as active is stored in activeCameraId and passed to frameSink; the result itself goes
 * to frameListener when one is set.
 */
public final class CaptureCallback3 extends CameraCaptureSession.CaptureCallback {
    public final RawCameraEngine engine;
    public final int kind;

    public CaptureCallback3(RawCameraEngine engine, int kind) {
        this.engine = engine;
        this.kind = kind;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        RawCameraEngine e = this.engine;
        if (Build.VERSION.SDK_INT >= 29) {
            String active = result.get(CaptureResult.LOGICAL_MULTI_CAMERA_ACTIVE_PHYSICAL_ID);
            if (active != null && !active.equals(e.activeCameraId)) {
                e.activeCameraId = active;
                try {
                    e.frameSink.invoke(active);
                } catch (Throwable ignored) {
                }
            }
        }
        try {
            e.sessionCallback.apply(result.get(CaptureResult.SENSOR_EXPOSURE_TIME), result.get(CaptureResult.SENSOR_SENSITIVITY), result.get(CaptureResult.CONTROL_AF_STATE), result.get(CaptureResult.LENS_FOCUS_DISTANCE), e.activeCameraId);
        } catch (Throwable ignored) {
        }
        Function1 listener = e.frameListener;
        if (listener != null) {
            try {
                listener.invoke(result);
            } catch (Throwable ignored) {
            }
        }
    }
}
