package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Modifier.shadow; the callers leave clip at its default (mask bit 4), which the real member applies. */
object vw2 {
    @JvmStatic fun g(modifier: Modifier, elevation: Float, shape: Shape, ambientColor: Long, spotColor: Long, mask: Int): Modifier = modifier.shadow(Dp(elevation), shape, ambientColor = Color(ambientColor.toULong()), spotColor = Color(spotColor.toULong()))
}
