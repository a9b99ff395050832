package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of CameraFlowScreens.showCaption: when its scope is invalidated the runtime calls it, and it runs
 * the function again with the same text, the changed flags marked as forced.
 */
public final class CaptionUpdate implements Function2 {
    public final String content;
    public final int changed;
    public final int kind;

    public CaptionUpdate(String content, int changed, int kind) {
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CameraFlowScreens.showCaption(content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
