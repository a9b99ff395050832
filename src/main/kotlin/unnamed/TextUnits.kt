@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object TextUnits {
    /** Int.sp as the packed TextUnit value. */
    @JvmStatic fun sp(value: Int): Long = value.sp.packedValue
    /** TextUnit.toPx() in the scope's density (Density.toPx-- is not callable from Java); size is the packed TextUnit. */
    @JvmStatic fun toPx(scope: DrawScope, size: Long): Float = with(scope) { TextUnit(size).toPx() }
}
