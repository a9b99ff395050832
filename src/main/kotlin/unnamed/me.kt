/*
 * Runs an Animatable animation from code that holds an explicit continuation rather than a suspend
 * call site, filling in the defaults selected by the mask.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.spring
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object me {
    /** Animatable.animateTo(targetValue, animationSpec, initialVelocity, block) with an explicit continuation; mask bit 2 takes the default spring, bits 4 and 8 the current velocity and no block. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun c(animatable: Animatable<*, *>, targetValue: Any?, animationSpec: AnimationSpec<*>?, block: Function1<*, *>?, continuation: Continuation<*>, mask: Int): Any? {
        // Both type parameters are erased so any Animatable fits. The target value must still be
        // of the animatable's value type, since it goes to that animatable's converter.
        val target = animatable as Animatable<Any?, AnimationVector>
        // spring() with no arguments is the default spring for any value type.
        val spec = if (mask and 2 != 0 || animationSpec == null) spring() else animationSpec as AnimationSpec<Any?>
        // When present, onFrame runs on each animation frame with the Animatable as its receiver;
        // bit 8 drops it. The start velocity is always the animatable's current velocity. The call
        // returns either the AnimationResult or COROUTINE_SUSPENDED, and in the second case
        // continuation receives the result later.
        val onFrame = if (mask and 8 != 0) null else block as (Animatable<Any?, AnimationVector>.() -> Unit)?
        return (suspend { target.animateTo(targetValue, spec, target.velocity, onFrame) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<AnimationResult<Any?, AnimationVector>>)
    }
}
