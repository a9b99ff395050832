@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.TextUnit

object TextUnits {
    /** TextUnit.toPx() in the scope's density (Density.toPx-- is not callable from Java); size is the packed TextUnit. */
    @JvmStatic fun toPx(scope: DrawScope, size: Long): Float = with(scope) { TextUnit(size).toPx() }
}
