/*
 * Holds every argument ActionRow was called with, so Compose can call it again when the row's
 * scope is invalidated. invoke ignores its int argument and uses the stored flags instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart of ProfileScreen.ActionRow with the arguments it was composed with.
 */
public final class f62 implements Function2 {
    public final ImageVector icon;
    public final String title;
    public final String subtitle;
    public final boolean destructive;
    public final Function0 onClick;
    public final int changed;
    /**
     * Passed through unchanged, unlike changed, so parameters left at their defaults keep their
     * defaults on every rerun.
     */
    public final int defaults;

    public f62(ImageVector icon, String title, String subtitle, boolean destructive, Function0 onClick, int changed,
            int defaults) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.destructive = destructive;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Only changed is rewritten: the force bit is OR-ed in, then updateChangedFlags adjusts
        // it. Every other value is the one captured at construction.
        ProfileScreen.ActionRow(this.icon, this.title, this.subtitle, this.destructive, this.onClick, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
