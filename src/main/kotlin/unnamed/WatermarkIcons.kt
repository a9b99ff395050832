package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object WatermarkIcons {
    private val timeWatermarkIcon by lazy { PlaceholderIcon.build("WatermarkIcons.timeWatermarkIcon") }
    @JvmStatic fun timeWatermarkIcon(): ImageVector = timeWatermarkIcon
}
