package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

object dk3 {
    @JvmStatic fun a(color: Long): SolidColor = SolidColor(Color(color.toULong()))
}
