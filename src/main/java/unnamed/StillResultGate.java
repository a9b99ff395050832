package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the first answer to a raw still request on to callback (kind 7): the capture result and
 * the first-frame timeout share the gate, so callback runs once, with whichever came first.
 */
public final class StillResultGate implements Function1 {
    public final int kind;
    public final AtomicBoolean gate;
    public final Function1 callback;

    public StillResultGate(int kind, AtomicBoolean gate, Function1 callback) {
        this.kind = kind;
        this.gate = gate;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {
        if (this.gate.compareAndSet(false, true)) {
            this.callback.invoke(result);
        }
        return Unit.INSTANCE;
    }
}
