/*
 * Drives a float settle animation for a ScrollHost: animate forwards to fling, fling runs settle
 * and reads the final state value, and settle runs a SettleBlock on the ScrollContexts.standard
 * dispatcher. animateBetween picks a transition-based or spec-based runner. Equality combines spec
 * and transition by value with scheme by identity.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.withContext

class FloatAnimator(private val scheme: LayoutSource, private val transition: TransitionConfig, private val spec: AnimationSpec<Float>) :
    AnimatedFloatSource {
    override fun equals(other: Any?): Boolean {
        if (other is FloatAnimator) {
            // scheme is compared by reference while spec and transition use equals, and hashCode
            // mixes the same three fields, so equal instances hash alike.
            return (other.spec == this.spec && other.transition == this.transition) && (other.scheme === this.scheme)
        }
        return false
    }

    override fun hashCode() = (31 * (spec.hashCode() * 31 + transition.hashCode())) + scheme.hashCode()
    val variable: Dispatcher = ScrollContexts.standard

    override suspend fun animate(anim: AnimationSource, target: Float) = fling(anim, target, MediaUtils2.sizeHolder)

    // Runs the settle block in its own context, then reports that no distance remains
    suspend fun settle(scope: ScrollHost, velocity: Float, onRemaining: (Float) -> Unit): SettleResult {
        val result = withContext(variable) {
            SettleBlock(this@FloatAnimator, velocity, onRemaining, scope)()
        }
        // Runs after the block returns, so the callback's last report is zero.
        onRemaining(0f)
        return result
    }

    suspend fun fling(scope: ScrollHost, velocity: Float, onRemaining: (Float) -> Unit): Float {
        val result = settle(scope, velocity, onRemaining)
        val state = result.state
        // A zero remaining yields 0; otherwise the state's current value is returned, e.g.
        // remaining 12 with current 40 gives 40.
        return if (result.remaining != 0f) (state.current() as Number).toFloat() else 0f
    }

    suspend fun animateBetween(scope: ScrollHost, initialStartVelocity: Float, velocityThresholdRaw: Float, channel: Range): FloatResult {
        // Either velocity at zero short-circuits and returns both inputs unchanged.
        if ((initialStartVelocity == 0f) || (velocityThresholdRaw == 0f)) {
            return FloatResult(initialStartVelocity, velocityThresholdRaw)
        }

        val direction = (CameraExif(transition.floatSpec).compare(Velocity(0f), Velocity(velocityThresholdRaw)) as Velocity).value
        // If the computed value is -5 and the start velocity 3, 5 ≥ 3 selects
        // CameraInternalHolder; with start velocity 8 the SpringHolder runs.
        val animation = if (Math.abs(direction) >= Math.abs(initialStartVelocity)) {
            CameraInternalHolder(transition, 10)
        } else {
            SpringHolder(spec, 3)
        }

        return animation.run(scope, initialStartVelocity, velocityThresholdRaw, channel).state
    }
}
