package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

object of0 {
    @JvmField val b: Long = Color.Black.value.toLong()
    /** Color.Gray (the constant after Black in Color.Companion that the files read as of0.c). */
    @JvmField val c: Long = Color.Gray.value.toLong()
    /** Color.LightGray, the constant between Gray (c) and White (e) (field d of the R8 class): ItemListContent's cell placeholder. */
    @JvmField val lightGray: Long = Color.LightGray.value.toLong()
    @JvmField val e: Long = Color.White.value.toLong()
    @JvmField val h: Long = Color.Transparent.value.toLong()
    @JvmStatic fun a(color: Long): Any = Color(color.toULong())
    @JvmStatic fun c(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    @JvmStatic fun d(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())
    @JvmStatic fun luminance(color: Long): Float = Color(color.toULong()).luminance()
}
