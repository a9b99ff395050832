package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object NodeUpdater {
    private val focusIcon by lazy { PlaceholderIcon.build("NodeUpdater.focusIcon") }
    @JvmStatic fun focusIcon(): ImageVector = focusIcon
}
