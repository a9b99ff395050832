package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Cancellation handler of CameraStartupTask2's plan request: marks the request cancelled, so the
 * running request stops reading and delivers nothing.
 */
public final class CancelPlanRequest implements Function1<Throwable, Unit> {
    public final CancelToken request;
    public final int kind;

    public CancelPlanRequest(CancelToken request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Throwable cause) {
        request.cancelled.set(true);
        return Unit.INSTANCE;
    }
}
