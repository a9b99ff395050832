/*
 * Draws a Material 3 Icon from an ImageVector and a packed Long tint.
 */
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object pl1 {
    /**
     * This form is for callers already inside composition. The tint is applied as given, so the
     * packed value of Color.Unspecified leaves the vector's own colours.
     */
    @JvmStatic @Composable fun a(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long) = Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
    /** Icon in the 7-argument shape the files call: composer, changed flags and R8's default mask (0: every argument given). */
    @JvmStatic fun a(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) {
        // Only bit 4 (modifier) is read. Example: mask 4 draws with the empty Modifier even when
        // one is given. A null contentDescription marks the icon as decorative.
        val content: @Composable () -> Unit = { Icon(imageVector, contentDescription, if (mask and 4 != 0 || modifier == null) Modifier else modifier, Color(tint.toULong())) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
