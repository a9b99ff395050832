package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object UiDefaults {
    private val collageIcon by lazy { PlaceholderIcon.build("UiDefaults.collageIcon") }
    @JvmStatic fun collageIcon(): ImageVector = collageIcon
}
