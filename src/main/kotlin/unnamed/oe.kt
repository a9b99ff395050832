/*
 * Starts animated Dp and Float state values from plain float targets.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

object oe {
    /**
     * targetValue is a dp count; each new target animates from the current value under
     * animationSpec.
     */
    @JvmStatic @Composable fun a(targetValue: Float, animationSpec: AnimationSpec<Dp>): State<Dp> = animateDpAsState(Dp(targetValue), animationSpec)
    /** animateFloatAsState(targetValue, animationSpec, label = label); mask bit 2 (or a null spec) takes the default spec. */
    @JvmStatic fun b(targetValue: Float, animationSpec: AnimationSpec<Float>?, label: String, composer: Composer, changed: Int, mask: Int): State<Float> {
        // The label only names the animation for tooling. Example: b(1f, null, "alpha", composer,
        // 0, 0) animates to 1 with the default spring, and changed is not forwarded.
        val content: @Composable () -> State<Float> = { if (mask and 2 != 0 || animationSpec == null) animateFloatAsState(targetValue, label = label) else animateFloatAsState(targetValue, animationSpec, label = label) }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> State<Float>).invoke(composer, 0)
    }
}
