package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset

object OffsetValues {
    /** Offset(packed) as the boxed Offset Java can hand on (Offset.box-impl). */
    @JvmStatic fun box(packed: Long): Any = Offset(packed)
    /** The packed x/y bits of a boxed Offset (Offset.unbox-impl). */
    @JvmStatic fun unbox(offset: Any): Long = (offset as Offset).packedValue
    /** IntOffset(x, y) from its packed bits (x high, y low) as the boxed IntOffset (IntOffset.box-impl). */
    @JvmStatic fun intOffset(packed: Long): Any = IntOffset((packed shr 32).toInt(), packed.toInt())
}
