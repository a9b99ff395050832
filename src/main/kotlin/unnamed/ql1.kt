@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter

object ql1 {
    @JvmStatic fun c(image: ImageBitmap, filterQuality: Int): BitmapPainter = BitmapPainter(image, filterQuality = FilterQuality(filterQuality))
}
