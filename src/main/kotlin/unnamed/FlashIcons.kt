/*
 * Builds the compare icon through PlaceholderIcon on first use, then reuses it.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object FlashIcons {
    private val compareIcon by lazy { PlaceholderIcon.build("FlashIcons.compareIcon") }
    @JvmStatic fun compareIcon(): ImageVector = compareIcon
}
