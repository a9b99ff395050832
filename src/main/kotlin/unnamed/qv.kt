package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object qv {
    private val s by lazy { PlaceholderIcon.build("qv.s") }
    @JvmStatic fun s(): ImageVector = s
    /** Cache of the PersonSearch icon the analysis card builds itself on first use. */
    @JvmField var B: ImageVector? = null
    /** Cache of the ArrowBack icon the calibration screen builds itself on first use. */
    @JvmField var p: ImageVector? = null
}
