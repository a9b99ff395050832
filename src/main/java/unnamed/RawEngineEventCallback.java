package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kinds 3, 4 and 6 (tele standalone, raw path, ultra-wide) get the physical camera id the HAL
 * reports as active and store it as the controller's activeCameraId. Kind 5 gets the error code
 * of a raw-path camera that already produced frames and hands it to the controller's error
 * handling on the main thread.
 */
public final class RawEngineEventCallback implements Function1 {
    public final CameraController controller;
    public final int kind;

    public RawEngineEventCallback(CameraController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        CameraController c = this.controller;
        if (this.kind == 5) {
            c.mainHandler.post(new CameraErrorRunnable(c, ((Integer) value).intValue()));
            return Unit.INSTANCE;
        }
        String id = (String) value;
        Log.d("MolaCamera", "活跃物理镜头 " + c.activeCameraId + " → " + id);
        c.activeCameraId = id;
        return Unit.INSTANCE;
    }
}
