package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object f52 {
    private val v by lazy { PlaceholderIcon.build("f52.v") }
    @JvmStatic fun v(): ImageVector = v
}
