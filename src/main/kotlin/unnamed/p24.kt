@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.vector.DefaultFillType

object p24 {
    /** VectorKt.DefaultFillType (PathFillType.NonZero) as its int value. */
    @JvmField val a: Int = DefaultFillType.value
}
