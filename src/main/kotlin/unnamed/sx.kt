/*
 * Hands out two icons, each built on its first getter call and then reused.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object sx {
    private val j0 by lazy { PlaceholderIcon.build("sx.J0") }
    @JvmStatic fun J0(): ImageVector = j0
    private val f0 by lazy { PlaceholderIcon.build("sx.F0") }
    @JvmStatic fun F0(): ImageVector = f0
}
