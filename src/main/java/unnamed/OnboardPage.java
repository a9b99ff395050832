package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;

/**
 * One onboarding page: its poster drawable, the icon on the poster chip, the title and subtitle,
 * and the feature lines (OnboardFeature) shown under them.
 */
public final class OnboardPage {
    public final int poster;
    public final ImageVector icon;
    public final String title;
    public final String subtitle;
    public final List features;

    public OnboardPage(int poster, ImageVector icon, String title, String subtitle, List features) {
        this.poster = poster;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.features = features;
    }
}
