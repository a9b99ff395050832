package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * End-of-shot step handed to the shot's result wrappers (kind 2): lowers the capture signal that a
 * multi-frame shot raised.
 */
public final class ExecutorFactory implements Function0 {
    public final int kind;

    public ExecutorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        CaptureSignals.captureState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
