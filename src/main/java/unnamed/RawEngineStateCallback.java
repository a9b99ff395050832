package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Per-frame results of a RawCameraEngine (exposure time ns, ISO, AF state, focus distance), kind 0
 * tele standalone, 1 raw path, 2 ultra-wide: each goes to the controller's onCaptureResult.
 */
public final class RawEngineStateCallback implements Function4 {
    public final CameraController controller;
    public final int kind;

    public RawEngineStateCallback(CameraController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object exposure, Object iso, Object afState, Object focusDistance) {
        this.controller.onCaptureResult((Long) exposure, (Integer) iso, (Integer) afState, (Float) focusDistance);
        return Unit.INSTANCE;
    }
}
