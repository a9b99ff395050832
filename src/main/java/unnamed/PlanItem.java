package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * One benefit row of the membership sheet: icon, title and description.
 */
public final class PlanItem {
    public final ImageVector icon;
    public final String title;
    public final String description;

    public PlanItem(ImageVector icon, String title, String description) {
        this.icon = icon;
        this.title = title;
        this.description = description;
    }
}
