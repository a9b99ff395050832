/*
 * Serves one ImageVector, built by PlaceholderIcon.build on the first call and reused after that.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object HandIcons {
    private val pointerIcon by lazy { PlaceholderIcon.build("HandIcons.pointerIcon") }
    @JvmStatic fun pointerIcon(): ImageVector = pointerIcon
}
