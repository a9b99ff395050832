/*
 * Produces Compose enter and exit transitions: vertical expand and shrink with all defaults, and
 * fades whose animation spec is optional.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically

/** EnterExitTransitionKt with its defaults; in b/c mask bit 1 (or a null spec) takes the default spec. */
object l11 {
    @JvmStatic fun a(): EnterTransition = expandVertically()
    /**
     * Example: b(tween, 1) ignores the tween and returns fadeIn() with its default spec, while
     * b(tween, 0) fades with the tween. c mirrors this for fadeOut.
     */
    @JvmStatic fun b(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): EnterTransition = if (mask and 1 != 0 || animationSpec == null) fadeIn() else fadeIn(animationSpec)
    @JvmStatic fun c(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition = if (mask and 1 != 0 || animationSpec == null) fadeOut() else fadeOut(animationSpec)
    @JvmStatic fun d(): ExitTransition = shrinkVertically()
}
