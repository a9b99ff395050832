/*
 * Calls Material 3 Surface with packed Long colours and a float elevation, choosing by mask
 * whether contentColor is passed at all.
 */
package unnamed

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object no3 {
    /** material3 Surface(modifier, shape, color, contentColor, tonalElevation, content) with R8's default mask (8: contentColor, 16: tonalElevation take their defaults). */
    @JvmStatic fun a(modifier: Modifier, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, mask: Int) {
        // This cast holds because a @Composable lambda is, at runtime, a Function2 of composer and
        // changed int.
        @Suppress("UNCHECKED_CAST") val body = content as @Composable () -> Unit
        // With bit 8 set, contentColor is omitted so Surface derives it from color. Bit 16 forces
        // a tonal elevation of 0 dp in either branch. Example: mask 24 with Color.White's packed
        // value gives a white surface, contentColorFor(White) and no tonal elevation.
        val surface: @Composable () -> Unit = {
            if (mask and 8 != 0) Surface(modifier, shape, Color(color.toULong()), tonalElevation = Dp(if (mask and 16 != 0) 0f else tonalElevation), content = body)
            else Surface(modifier, shape, Color(color.toULong()), Color(contentColor.toULong()), Dp(if (mask and 16 != 0) 0f else tonalElevation), content = body)
        }
        @Suppress("UNCHECKED_CAST")
        (surface as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
