package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * One choice of the voice-tone row in the settings (PhotoSettingsContent kind 2): the stored key,
 * the label, the icon and the circle colour behind it.
 */
public final class ChoiceItem {
    public final String key;
    public final String label;
    public final ImageVector icon;
    public final long tint;

    public ChoiceItem(String key, String label, ImageVector icon, long tint) {
        this.key = key;
        this.label = label;
        this.icon = icon;
        this.tint = tint;
    }
}
