package unnamed

import androidx.compose.ui.unit.IntSize

object IntSizeValues {
    /** The packed width/height bits of a boxed IntSize (IntSize.unbox-impl). */
    @JvmStatic fun unbox(size: Any): Long = (size as IntSize).packedValue
}
