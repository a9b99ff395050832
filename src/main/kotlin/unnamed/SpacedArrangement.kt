@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

object SpacedArrangement {
    /** Arrangement.SpacedAligned(space, rtlMirror, alignment), what Arrangement.spacedBy(space, alignment) builds (internal constructor). */
    @JvmStatic fun of(space: Float, rtlMirror: Boolean, alignment: Function2<Int, LayoutDirection, Int>?): Arrangement.HorizontalOrVertical = Arrangement.SpacedAligned(Dp(space), rtlMirror, alignment)
}
