package unnamed

import androidx.compose.ui.geometry.Offset

object OffsetValues {
    /** Offset(packed) as the boxed Offset Java can hand on (Offset.box-impl). */
    @JvmStatic fun box(packed: Long): Any = Offset(packed)
    /** The packed x/y bits of a boxed Offset (Offset.unbox-impl). */
    @JvmStatic fun unbox(offset: Any): Long = (offset as Offset).packedValue
}
