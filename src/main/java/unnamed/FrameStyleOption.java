package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * One voice-tone choice of the camera settings (CameraSettingsContent kind 2): the stored key, the
 * label, the icon and the colour of the circle behind it.
 */
public final class FrameStyleOption {
    public final String key;
    public final String label;
    public final ImageVector icon;
    public final long color;

    public FrameStyleOption(String key, String label, ImageVector icon, long color) {
        this.key = key;
        this.label = label;
        this.icon = icon;
        this.color = color;
    }
}
