package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Content of MediaUtils.renderAnimatedBanner's AnimatedVisibility (kind 3): the banner card with
 * the icon, title and message.
 */
public final class BannerContent implements Function3 {
    public final ImageVector icon;
    public final String title;
    public final String message;
    public final int kind;

    public BannerContent(ImageVector icon, String title, String message, int kind) {
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        BannerParts.Banner(icon, title, message, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
