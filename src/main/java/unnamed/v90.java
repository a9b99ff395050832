/*
 * One restart callback class serves two composables that share most parameters. Each constructor
 * fixes kind and stores its arguments. invoke computes the forced flags once and dispatches on
 * kind. The two calls take subtitle at different positions, and only ExpandableSelector receives a
 * defaults mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of ShareComponentsKt.ExpandableSelector (kind 0, with its defaults mask) and
 * ShareComponentsKt.OptionGroup (kind 1): calls the composable again with the captured arguments.
 */
public final class v90 implements Function2 {
    public final int kind;
    public final ImageVector icon;
    public final long iconBackground;
    public final String title;
    public final String subtitle;
    public final List options;
    public final String selectedKey;
    public final Function1 onSelect;
    public final int changed;
    public final int defaults;

    /**
     * Parameter order follows ExpandableSelector, with subtitle after selectedKey. This
     * constructor always sets kind 0 and keeps the caller's defaults mask.
     */
    public v90(ImageVector icon, long iconBackground, String title, List options, String selectedKey, String subtitle,
            Function1 onSelect, int changed, int defaults) {
        this.kind = 0;
        this.icon = icon;
        this.iconBackground = iconBackground;
        this.title = title;
        this.options = options;
        this.selectedKey = selectedKey;
        this.subtitle = subtitle;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Parameter order follows OptionGroup, with subtitle before options. kind is fixed to 1, and
     * defaults is set to 0, which the OptionGroup branch never reads.
     */
    public v90(ImageVector icon, long iconBackground, String title, String subtitle, List options, String selectedKey,
            Function1 onSelect, int changed) {
        this.kind = 1;
        this.icon = icon;
        this.iconBackground = iconBackground;
        this.title = title;
        this.subtitle = subtitle;
        this.options = options;
        this.selectedKey = selectedKey;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaults = 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // Computed before the branch, so both calls receive the same forced and adjusted flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Only kind 0 reaches ExpandableSelector. Any other value, including ones no constructor
        // sets, goes to OptionGroup.
        if (this.kind == 0) {
            ShareComponentsKt.ExpandableSelector(this.icon, this.iconBackground, this.title, this.options, this.selectedKey,
                    this.subtitle, this.onSelect, composer, flags, this.defaults);
        } else {
            ShareComponentsKt.OptionGroup(this.icon, this.iconBackground, this.title, this.subtitle, this.options,
                    this.selectedKey, this.onSelect, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
