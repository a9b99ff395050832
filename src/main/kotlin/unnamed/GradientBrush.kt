package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object GradientBrush {
    /** Brush.linearGradient(colors, start, end) over boxed colors and packed offsets. */
    @JvmStatic fun linear(colors: List<Any?>, start: Long, end: Long): Brush =
        Brush.linearGradient(colors.map { it as Color }, androidx.compose.ui.geometry.Offset(start), androidx.compose.ui.geometry.Offset(end))
    /** Brush.radialGradient(colors, center, radius) over boxed colors and a packed center. */
    @JvmStatic fun radial(colors: List<Any?>, center: Long, radius: Float): Brush =
        Brush.radialGradient(colors.map { it as Color }, androidx.compose.ui.geometry.Offset(center), radius)
    /** Brush.verticalGradient(colors, startY, endY); mask bit 2 startY (0), bit 4 endY (infinity) take the defaults. */
    @JvmStatic fun verticalGradient(colors: List<Color>, startY: Float, endY: Float, mask: Int): Brush = Brush.verticalGradient(colors, if (mask and 2 != 0) 0f else startY, if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY)
    /** Brush.horizontalGradient(colors, startX, endX); mask bit 2 startX (0), bit 4 endX (infinity) take the defaults. */
    @JvmStatic fun horizontalGradient(colors: List<Color>, startX: Float, endX: Float, mask: Int): Brush = Brush.horizontalGradient(colors, if (mask and 2 != 0) 0f else startX, if (mask and 4 != 0) Float.POSITIVE_INFINITY else endX)
}
