/*
 * Serves one ImageVector, built lazily by PlaceholderIcon.build on its first request.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object IconLibrary {
    private val paletteIcon by lazy { PlaceholderIcon.build("IconLibrary.paletteIcon") }
    @JvmStatic fun paletteIcon(): ImageVector = paletteIcon
}
