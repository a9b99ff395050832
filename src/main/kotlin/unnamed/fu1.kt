package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

object fu1 {
    private val s by lazy { PlaceholderIcon.build("fu1.s") }
    @JvmStatic fun s(): ImageVector = s
    @JvmStatic fun j(width: Float, color: Long, modifier: Modifier, shape: Shape): Modifier = modifier.border(Dp(width), Color(color.toULong()), shape)
}
