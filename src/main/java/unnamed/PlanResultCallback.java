package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Resumes the suspended plan request of CameraStartupTask2 with the plan it got (null for none).
 */
public final class PlanResultCallback implements Function1 {
    public final Continuation continuation;
    public final int kind;

    public PlanResultCallback(Continuation continuation, int kind) {
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object plan) {
        continuation.resumeWith(plan);
        return Unit.INSTANCE;
    }
}
