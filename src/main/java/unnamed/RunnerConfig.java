package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Actions that capture nothing, chosen by kind.
 */
public final class RunnerConfig implements Function0 {
    public final int kind;

    public RunnerConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 28:
                // The collage style picker's help button: shows the collage intro again.
                FeatureFlags.collageStep.setValue(CollageStep.Intro);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("RunnerConfig " + kind);
        }
    }
}
