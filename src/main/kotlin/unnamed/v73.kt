/*
 * Builds rounded corner shapes from plain Float dp values.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object v73 {
    @JvmStatic fun b(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
    /**
     * Only the top corners are rounded: c(16f, 8f) gives 16.dp top-start, 8.dp top-end and square
     * bottom corners.
     */
    @JvmStatic fun c(topStart: Float, topEnd: Float): RoundedCornerShape = RoundedCornerShape(topStart = Dp(topStart), topEnd = Dp(topEnd))
    /** CircleShape, as ItemListContent reads it beside b (its CornerShapes.defaultShape). */
    @JvmField val circle: RoundedCornerShape = androidx.compose.foundation.shape.CircleShape
}
