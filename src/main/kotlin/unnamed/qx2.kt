/*
 * Holds one icon, built lazily on the first f() call and reused.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object qx2 {
    private val f by lazy { PlaceholderIcon.build("qx2.f") }
    @JvmStatic fun f(): ImageVector = f
}
