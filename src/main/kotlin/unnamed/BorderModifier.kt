/*
 * Adapts Compose's border modifier to raw numbers: a Float width read as dp and a colour packed
 * into a Long.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object BorderModifier {
    @JvmStatic fun border(width: Float, color: Long, modifier: Modifier, shape: Shape): Modifier = modifier.border(Dp(width), Color(color.toULong()), shape)
}
