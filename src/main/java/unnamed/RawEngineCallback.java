package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Suppliers a CameraController hands to a RawCameraEngine, three per engine (7-9 tele standalone,
 * 10-12 raw path, 16-18 ultra-wide): the first of each three fills a slot the engine does not
 * call, the second answers the flash mode ("off", "on", "auto") for AE, the third the display
 * rotation for the JPEG orientation.
 */
public final class RawEngineCallback implements Function0 {
    public final CameraController controller;
    public final int kind;

    public RawEngineCallback(CameraController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 8:
            case 11:
            case 17:
                return this.controller.flashMode;
            case 9:
            case 12:
            case 18:
                return Integer.valueOf(this.controller.displayRotation);
            default:
                return Unit.INSTANCE;
        }
    }
}
