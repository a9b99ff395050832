/*
 * Builds PaddingValues from four raw floats read as dp, in start, top, end, bottom order.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

object PaddingValuesImpl {
    @JvmStatic fun create(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
}
