package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object f13 {
    private val e by lazy { PlaceholderIcon.build("f13.e") }
    @JvmStatic fun e(): ImageVector = e
}
