package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * The flame icon of the plan badge, built on first draw and cached.
 */
public final class SolidBrush2 {
    public static ImageVector fireIcon;
}
