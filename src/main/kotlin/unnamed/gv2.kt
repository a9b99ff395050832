package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object gv2 {
    /** Cache of the Portrait icon the ready prompt builds itself on first use. */
    @JvmField var a: ImageVector? = null
}
