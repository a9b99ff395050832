/*
 * Hands out one icon, built on the first N() call, then reused.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object s52 {
    private val n by lazy { PlaceholderIcon.build("s52.N") }
    @JvmStatic fun N(): ImageVector = n
}
