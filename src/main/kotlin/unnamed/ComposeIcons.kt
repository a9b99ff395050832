package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** Icon getter and the caches of the icons ComposableSlotContent builds itself (placeholders: see PlaceholderIcon). */
object ComposeIcons {
    @JvmField var centerFocusWeak: ImageVector? = null
    @JvmField var emojiEmotions: ImageVector? = null
    private val closeIcon by lazy { PlaceholderIcon.build("ComposeIcons.closeIcon") }
    @JvmStatic fun closeIcon(): ImageVector = closeIcon
}
