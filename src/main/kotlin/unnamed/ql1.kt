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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object ql1 {
    /** Modifier.clickable(enabled, onClickLabel, onClick); mask bit 1 leaves enabled at its default (true). */
    @JvmStatic fun z(mask: Int, onClick: () -> Unit, modifier: Modifier, onClickLabel: String?, enabled: Boolean): Modifier = modifier.clickable(if (mask and 1 != 0) true else enabled, onClickLabel, onClick = onClick)
    /** Modifier.clickable(interactionSource, indication, enabled, role, onClick); mask bit 4 leaves enabled at its default (true). */
    @JvmStatic @JvmName("y") fun y(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean, role: Role?, onClick: () -> Unit, mask: Int): Modifier = modifier.clickable(interactionSource, indication, if (mask and 4 != 0) true else enabled, null, role, onClick)
    @JvmStatic fun c(image: ImageBitmap, filterQuality: Int): BitmapPainter = BitmapPainter(image, filterQuality = FilterQuality(filterQuality))
    /** Color.White as a packed value (the profile page's light tint and dialog colour). */
    @JvmStatic fun R(): Long = Color.White.value.toLong()
    /** Color.Black as a packed value (PointsPluginPanel's pay-button label). */
    @JvmStatic fun M(): Long = Color.Black.value.toLong()
    private val O by lazy { PlaceholderIcon.build("ql1.O") }
    @JvmStatic fun O(): ImageVector = O
    private val P by lazy { PlaceholderIcon.build("ql1.P") }
    @JvmStatic fun P(): ImageVector = P
}
