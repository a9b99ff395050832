/*
 * Applies Compose size modifiers from raw float dp counts, wrapping each float in Dp before
 * calling the library.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object ih3 {
    /** SizeKt's private FillWholeMaxSize element: Modifier.fillMaxSize(). */
    @JvmField val c: Modifier = Modifier.fillMaxSize()
    /**
     * Each float is a dp count, so f(m, 48f) appends height(48.dp) after the elements already in
     * m; k and o behave the same way for size and width.
     */
    @JvmStatic fun f(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
    @JvmStatic fun k(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
    @JvmStatic fun o(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))
    /** heightIn(min, max) with the Kotlin default mask: bit 1 min, bit 2 max stay unspecified. */
    @JvmStatic fun h(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier = modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else Dp(min), if (mask and 2 != 0) Dp.Unspecified else Dp(max))
}
