package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object ShutterKt {
    private val lightTrailIcon by lazy { PlaceholderIcon.build("ShutterKt.lightTrailIcon") }
    @JvmStatic fun lightTrailIcon(): ImageVector = lightTrailIcon
}
