package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object TextFieldKt {
    private val timerIcon by lazy { PlaceholderIcon.build("TextFieldKt.timerIcon") }
    @JvmStatic fun timerIcon(): ImageVector = timerIcon
    private val locationIcon by lazy { PlaceholderIcon.build("TextFieldKt.locationIcon") }
    @JvmStatic fun locationIcon(): ImageVector = locationIcon
}
