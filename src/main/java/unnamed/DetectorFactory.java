package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The empty release step (kind 29) that the fallback capture paths pass to takePhoto in place of
 * the shot's release task: nothing is released early, the result wrappers finish the shot.
 */
public final class DetectorFactory implements Function0 {
    public final int kind;

    public DetectorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
