package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object ActionIcons {
    private val paletteIcon by lazy { PlaceholderIcon.build("ActionIcons.paletteIcon") }
    private val captionIcon by lazy { PlaceholderIcon.build("ActionIcons.captionIcon") }
    @JvmStatic fun paletteIcon(): ImageVector = paletteIcon
    @JvmStatic fun captionIcon(): ImageVector = captionIcon
}
