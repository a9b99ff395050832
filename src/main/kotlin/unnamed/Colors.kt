package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color

object Colors {
    @JvmField val black: Long = Color.Black.value.toLong()
    @JvmField val white: Long = Color.White.value.toLong()
    @JvmField val tintBlendMode: Int = BlendMode.SrcIn.hashCode()
    /** The id of the sRGB colour space (ColorSpaces.Srgb, id 0), the one Color(Long) values are packed in. */
    @JvmField val colorSpaceId: Int = 0
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
