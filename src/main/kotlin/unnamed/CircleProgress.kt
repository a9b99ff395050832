/*
 * Draws an indeterminate circular spinner from raw values: colours arrive as Compose Color bits in
 * a Long, widths and gaps as plain Dp floats, and the cap as an int code. The single method builds
 * a composable lambda and runs it at once with the caller's composer, so it must be called during
 * composition.
 */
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

object CircleProgress {
    /** Indeterminate CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize); mask bits 8, 16, 32 leave trackColor, strokeCap, gapSize at the defaults. */
    @JvmStatic fun spinner(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int, mask: Int) {
        // Each mask bit swaps one argument for its default. For example, mask 24 (8+16) takes the
        // default track colour and cap but keeps the given gapSize. Cap codes are 1 Round, 2
        // Square, anything else Butt.
        val content: @Composable () -> Unit = {
            CircularProgressIndicator(modifier, Color(color.toULong()), Dp(strokeWidth),
                if (mask and 8 != 0) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
                if (mask and 16 != 0) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else when (strokeCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
                if (mask and 32 != 0) ProgressIndicatorDefaults.CircularIndicatorTrackGapSize else Dp(gapSize))
        }
        // The cast runs the lambda through its compiled (Composer, Int) form, passing 0 as its
        // changed bits.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
