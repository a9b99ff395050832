/*
 * Turns Compose colours into their bits as a Long and back, including a copy with alpha replaced.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object ColorTone {
    @JvmField val WHITE: Long = Color.White.value.toLong()
    @JvmField val BLACK: Long = Color.Black.value.toLong()
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    @JvmStatic @JvmName("of") fun of(color: Long): Color? = Color(color.toULong())
}
