package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of CameraFlowScreens.showFlowStage (kind 0) and showReadyPrompt (kind 1): when its scope is
 * invalidated the runtime calls it, and it runs the function again with the same two callbacks, the changed flags
 * marked as forced.
 */
public final class StageUpdate implements Function2 {
    public final Function0 first;
    public final Function0 second;
    public final int changed;
    public final int kind;

    public StageUpdate(Function0 first, Function0 second, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 0) {
            CameraFlowScreens.showFlowStage(first, second, (Composer) p1, flags);
        } else {
            CameraFlowScreens.showReadyPrompt(first, second, (Composer) p1, flags);
        }
        return Unit.INSTANCE;
    }
}
