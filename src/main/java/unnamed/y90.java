/*
 * Restart callback for ToggleRow. It keeps the row's icon, background color, title and subtitle,
 * the checked and enabled flags, the change callback, the changed bits and the defaults mask, and
 * replays all of them when Compose reruns the row's scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda of ShareComponentsKt.ToggleRow: calls it again with the captured arguments and defaults mask. */
public final class y90 implements Function2 {
    public final ImageVector icon;
    public final long iconBackground;
    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final boolean enabled;
    public final Function1 onCheckedChange;
    public final int changed;
    /**
     * Passed through unchanged, so parameters that were left at their defaults keep them on every
     * rerun.
     */
    public final int defaults;

    public y90(ImageVector icon, long iconBackground, String title, String subtitle, boolean checked, boolean enabled,
            Function1 onCheckedChange, int changed, int defaults) {
        this.icon = icon;
        this.iconBackground = iconBackground;
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Only changed is rewritten, gaining the force bit and going through updateChangedFlags.
        // Every other argument, including defaults, is the value captured at construction.
        ShareComponentsKt.ToggleRow(this.icon, this.iconBackground, this.title, this.subtitle, this.checked, this.enabled,
                this.onCheckedChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                this.defaults);
        return Unit.INSTANCE;
    }
}
