package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object ListUtils {
    @JvmStatic fun listOf(vararg elements: Any?): List<Any?> = kotlin.collections.listOf(*elements)
    /** Cache of the Filled.PhotoLibrary icon CameraSettingsContent builds on first use. */
    @JvmField var photoLibraryIcon: ImageVector? = null
}
