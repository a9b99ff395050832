package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only

object a12 {
    /** WindowInsets.only(sides), with the sides as their raw bits (Start 9, End 6, Left 12, Right 3, Top 16, Bottom 32). */
    @JvmStatic fun only(insets: WindowInsets, sides: Int): WindowInsets = insets.only(
        listOf(9 to WindowInsetsSides.Start, 6 to WindowInsetsSides.End, 12 to WindowInsetsSides.Left, 3 to WindowInsetsSides.Right,
            16 to WindowInsetsSides.Top, 32 to WindowInsetsSides.Bottom).filter { (bits, _) -> sides and bits == bits }.map { it.second }.reduce { a, b -> a + b })
}
