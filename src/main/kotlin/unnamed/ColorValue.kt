package unnamed

import androidx.compose.ui.graphics.Color

object ColorValue {
    @JvmStatic fun box(color: Long): Any = Color(color.toULong())
    /** Color.White, the base the drawing code (DispatchFunction kinds 5 and 14) tints its crosshair and clouds from. */
    @JvmField val SRGB: Long = Color.White.value.toLong()
    @JvmStatic fun transparent(): Long = Color.Transparent.value.toLong()
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
