package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object bx2 {
    private val j by lazy { PlaceholderIcon.build("bx2.j") }
    @JvmStatic fun j(): ImageVector = j
}
