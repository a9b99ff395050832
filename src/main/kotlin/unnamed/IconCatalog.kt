/*
 * Serves two ImageVectors. Each is built by PlaceholderIcon.build the first time it is asked for,
 * and every later call returns that same object.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object IconCatalog {
    private val tipsIcon by lazy { PlaceholderIcon.build("IconCatalog.tipsIcon") }
    @JvmStatic fun tipsIcon(): ImageVector = tipsIcon
    private val aiCameraIcon by lazy { PlaceholderIcon.build("IconCatalog.aiCameraIcon") }
    @JvmStatic fun aiCameraIcon(): ImageVector = aiCameraIcon
}
