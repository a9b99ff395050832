package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset

/** Brush.Companion gradients; mask is the Kotlin default-argument mask (bit 2: start, bit 4: end take their defaults). */
object u74 {
    @JvmStatic fun C(colors: List<Color>, startX: Float, endX: Float, mask: Int): Brush = Brush.horizontalGradient(colors, if (mask and 2 != 0) 0f else startX, if (mask and 4 != 0) Float.POSITIVE_INFINITY else endX)
    /** Brush.linearGradient(colors, start, end) from packed Offsets; mask bit 2 start (Zero), bit 4 end (Infinite). */
    @JvmStatic fun G(colors: List<Color>, start: Long, end: Long, mask: Int): Brush = Brush.linearGradient(colors, if (mask and 2 != 0) Offset.Zero else Offset(start), if (mask and 4 != 0) Offset.Infinite else Offset(end))
    @JvmStatic fun H(colors: List<Color>, startY: Float, endY: Float, mask: Int): Brush = Brush.verticalGradient(colors, if (mask and 2 != 0) 0f else startY, if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY)
}
