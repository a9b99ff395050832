package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object e52 {
    private val s by lazy { PlaceholderIcon.build("e52.s") }
    @JvmStatic fun s(): ImageVector = s
}
