@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.semantics.Role

object ql1 {
    /** Modifier.clickable(enabled, onClickLabel, onClick); mask bit 1 leaves enabled at its default (true). */
    @JvmStatic fun z(mask: Int, onClick: () -> Unit, modifier: Modifier, onClickLabel: String?, enabled: Boolean): Modifier = modifier.clickable(if (mask and 1 != 0) true else enabled, onClickLabel, onClick = onClick)
    /** Modifier.clickable(interactionSource, indication, enabled, role, onClick); mask bit 4 leaves enabled at its default (true). */
    @JvmStatic @JvmName("y") fun y(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean, role: Role?, onClick: () -> Unit, mask: Int): Modifier = modifier.clickable(interactionSource, indication, if (mask and 4 != 0) true else enabled, null, role, onClick)
    @JvmStatic fun c(image: ImageBitmap, filterQuality: Int): BitmapPainter = BitmapPainter(image, filterQuality = FilterQuality(filterQuality))
}
