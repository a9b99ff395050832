package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** Cache of the Filled.VolumeUp icon PreviewSettingsPage builds on first use. */
object VolumeIconHolder {
    @JvmField var volumeUpIcon: ImageVector? = null
}
