/*
 * Draws a material3 Icon from flattened arguments. The mask chooses whether modifier and tint fall
 * back to Icon's defaults, and the resulting composable then runs against the caller's Composer.
 */
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object IconPainter {
    /** material3 Icon(imageVector, contentDescription, modifier, tint); mask bit 2 modifier, bit 3 tint take the defaults. */
    @JvmStatic fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, mask: Int) {
        // Mask value 8 leaves tint out, so Icon picks its own default tint. Mask value 4 swaps in
        // a bare Modifier. For example, mask 12 gives Icon(imageVector, contentDescription,
        // Modifier). Otherwise tint is read as a packed Color value.
        val content: @Composable () -> Unit = {
            if (mask and 8 != 0) Icon(imageVector, contentDescription, if (mask and 4 != 0) Modifier else modifier)
            else Icon(imageVector, contentDescription, if (mask and 4 != 0) Modifier else modifier, Color(tint.toULong()))
        }
        // The composable lambda is called as a plain (Composer, Int) function, with 0 as its
        // changed flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
    /**
     * Does the same as icon under another name, passing every argument straight through.
     */
    @JvmStatic fun ContentPainter(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, mask: Int) = icon(imageVector, contentDescription, modifier, tint, composer, changed, mask)
}
