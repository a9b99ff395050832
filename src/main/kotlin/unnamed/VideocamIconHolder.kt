package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** Cache of the Filled.Videocam icon ComposeLambda kind 1 builds on first use. */
object VideocamIconHolder {
    @JvmField var icon: ImageVector? = null
}
