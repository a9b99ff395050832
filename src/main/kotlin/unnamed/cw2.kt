@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.unit.sp

object cw2 {
    /** Int.sp as the packed TextUnit value. */
    @JvmStatic fun m(value: Int): Long = value.sp.packedValue
    /** Double.sp as the packed TextUnit value. */
    @JvmStatic fun l(value: Double): Long = value.sp.packedValue
}
