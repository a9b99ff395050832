package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Lazily built icon of the membership sheet, cached after the first build.
 */
public final class ViewInArIcon {
    public static ImageVector cached;
}
