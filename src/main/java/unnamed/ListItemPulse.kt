package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

/**
 * Spring with damping ratio 0.6 overshoots the target before settling; index must be a valid
 * position in items.
 */
class ListItemPulse(private val items: List<Animatable<Float, AnimationVector1D>>, private val index: Int, private val filmstrip: Int) {
    suspend operator fun invoke() {
        // Variant 1 fades the item out, the others bring it to full value
        val targetValue = if (filmstrip == 1) {
            0f
        } else {
            1f
        }
        items[index].animateTo(targetValue, spring(dampingRatio = 0.6f, stiffness = 1500f))
    }
}
