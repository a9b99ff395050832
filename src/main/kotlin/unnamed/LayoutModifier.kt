package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object LayoutModifier {
    private val filterIcon by lazy { PlaceholderIcon.build("LayoutModifier.filterIcon") }
    @JvmStatic fun filterIcon(): ImageVector = filterIcon
}
