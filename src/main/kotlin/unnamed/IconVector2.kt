/*
 * Serves one ImageVector, built by PlaceholderIcon.build on the first call and then reused.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object IconVector2 {
    private val closeIcon by lazy { PlaceholderIcon.build("IconVector2.closeIcon") }
    @JvmStatic fun closeIcon(): ImageVector = closeIcon
}
