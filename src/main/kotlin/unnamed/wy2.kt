/*
 * Draws an indeterminate material3 circular progress indicator for callers that pass packed values
 * and a default mask. Colours arrive as Color bits in a Long, sizes as dp Floats and the cap as
 * its Int value. Each is rebuilt into its Compose type unless its mask bit sends it to the
 * ProgressIndicatorDefaults value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

object wy2 {
    /**
     * Indeterminate CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize). The mask keeps
     * each argument's bit (1 modifier, 2 color, 4 strokeWidth, 8 trackColor, 16 strokeCap, 32 gapSize); a set bit takes the default.
     */
    @JvmStatic fun a(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int, mask: Int) {
        // E.g. mask 24 (8 or 16) uses the default track colour and stroke cap, while color,
        // strokeWidth and gapSize come from the arguments; with mask 0 every argument is used as
        // passed.
        val content: @Composable () -> Unit = {
            CircularProgressIndicator(if (mask and 1 != 0) Modifier else modifier,
                color = if (mask and 2 != 0) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
                strokeWidth = if (mask and 4 != 0) ProgressIndicatorDefaults.CircularStrokeWidth else Dp(strokeWidth),
                trackColor = if (mask and 8 != 0) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
                strokeCap = if (mask and 16 != 0) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else StrokeCap(strokeCap),
                gapSize = if (mask and 32 != 0) ProgressIndicatorDefaults.CircularIndicatorTrackGapSize else Dp(gapSize))
        }
        // Runs the indicator in the caller's composition.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
