package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of MediaUtils.renderAnimatedBanner: when its scope is invalidated the runtime calls it, and it runs
 * the function again with the same arguments, the changed flags marked as forced.
 */
public final class AnimatedBannerUpdate implements Function2 {
    public final boolean visible;
    public final String title;
    public final String message;
    public final Modifier modifier;
    public final ImageVector icon;
    public final int changed;
    public final int defaults;

    public AnimatedBannerUpdate(boolean visible, String title, String message, Modifier modifier, ImageVector icon, int changed, int defaults) {
        this.visible = visible;
        this.title = title;
        this.message = message;
        this.modifier = modifier;
        this.icon = icon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        MediaUtils.renderAnimatedBanner(visible, title, message, modifier, icon, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
