package unnamed

import androidx.compose.ui.graphics.Color

object ColorValue {
    @JvmStatic fun box(color: Long): Any = Color(color.toULong())
    @JvmStatic fun transparent(): Long = Color.Transparent.value.toLong()
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
