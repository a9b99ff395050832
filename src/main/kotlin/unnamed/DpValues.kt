/*
 * Boxes a float as a Dp object and unboxes it back.
 */
package unnamed

import androidx.compose.ui.unit.Dp

object DpValues {
    @JvmStatic fun box(value: Float): Any = Dp(value)
    @JvmStatic fun unbox(dp: Any): Float = (dp as Dp).value
}
