package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object Checks2 {
    /** Cache of the Filled.FlashOn icon PreviewSettingsPage builds on first use. */
    @JvmField var flashOnIcon: ImageVector? = null
}
