package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** The Icons.Default getter ItemListContent reads for the play badge of a video cell (material-icons is not served). */
object IconsDefault {
    private val defaultIcon by lazy { PlaceholderIcon.build("IconsDefault.defaultIcon") }
    @JvmStatic fun defaultIcon(): ImageVector = defaultIcon
}
