package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of CameraFlowScreens.showHintRow: when its scope is invalidated the runtime calls it, and it runs
 * the function again with the same icon and text, the changed flags marked as forced.
 */
public final class HintRowUpdate implements Function2 {
    public final ImageVector icon;
    public final String text;
    public final int changed;
    public final int kind;

    public HintRowUpdate(ImageVector icon, String text, int changed, int kind) {
        this.icon = icon;
        this.text = text;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CameraFlowScreens.showHintRow(icon, text, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
