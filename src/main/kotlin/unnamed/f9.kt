package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object f9 {
    @JvmStatic fun S(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))
    @JvmStatic fun T(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))
    /** padding(horizontal, vertical) with the Kotlin default mask: bit 1 horizontal, bit 2 vertical take 0 dp. */
    @JvmStatic fun U(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = modifier.padding(horizontal = Dp(if (mask and 1 != 0) 0f else horizontal), vertical = Dp(if (mask and 2 != 0) 0f else vertical))
    /** padding(start, top, end, bottom) with the Kotlin default mask (bits 1, 2, 4, 8 take 0 dp); the modifier comes last. */
    @JvmStatic fun W(start: Float, top: Float, end: Float, bottom: Float, mask: Int, modifier: Modifier): Modifier = modifier.padding(Dp(if (mask and 1 != 0) 0f else start), Dp(if (mask and 2 != 0) 0f else top), Dp(if (mask and 4 != 0) 0f else end), Dp(if (mask and 8 != 0) 0f else bottom))
    @JvmStatic fun calculateTopPadding(padding: PaddingValues): Float = padding.calculateTopPadding().value
    @JvmStatic fun calculateBottomPadding(padding: PaddingValues): Float = padding.calculateBottomPadding().value
    @JvmStatic fun V(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier = modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))
}
