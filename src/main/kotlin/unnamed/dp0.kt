package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object dp0 {
    /** Cache of a lazily built icon the files fill in themselves (the forward arrow in PromptScreenContent). */
    @JvmField var l: ImageVector? = null
}
