package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Engine failure (reason, code) of a RawCameraEngine, handled on the main thread: kind 1 the tele
 * standalone tier (onLongFocusFailed), kind 3 the ultra-wide tier (onUltraWideFailed), kind 2 the
 * raw path (restart or fall back to CameraX).
 */
public final class RawEngineErrorCallback implements Function2 {
    public final CameraController controller;
    public final int kind;

    public RawEngineErrorCallback(CameraController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object reason, Object code) {
        final CameraController c = this.controller;
        final String text = (String) reason;
        final Integer number = (Integer) code;
        switch (this.kind) {
            case 1:
                c.mainHandler.post(() -> c.onLongFocusFailed(number, text));
                break;
            case 3:
                c.mainHandler.post(() -> c.onUltraWideFailed(number, text));
                break;
            default:
                c.mainHandler.post(new DispatchTask(c, text, number, 21));
                break;
        }
        return Unit.INSTANCE;
    }
}
