/*
 * Serves Compose's recomposition: the constructor captures an IconCircle call's icon, background
 * and changed flags, and invoke replays that call against whichever Composer it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of ShareComponentsKt.IconCircle: calls it again with the captured arguments. */
public final class z90 implements Function2 {
    public final ImageVector icon;
    public final long background;
    /**
     * The caller's changed bitmask; invoke sets its lowest bit before passing it through
     * updateChangedFlags.
     */
    public final int changed;

    public z90(ImageVector icon, long background, int changed) {
        this.icon = icon;
        this.background = background;
        this.changed = changed;
    }

    /**
     * The second argument is only cast to Integer and its value is unused.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        ShareComponentsKt.IconCircle(this.icon, this.background, (Composer) obj,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
