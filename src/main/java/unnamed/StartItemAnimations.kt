/*
 * After waiting 920 ms plus 80 ms per filmstrip step, launches three concurrent ListItemPulse
 * animations in scope on items, decorations and swipe, each at index filmstrip; only the
 * decorations one uses variant 1 and animates to 0.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartItemAnimations(private val scope: CoroutineScope, private val filmstrip: Int, private val items: List<Animatable<Float, AnimationVector1D>>, private val decorations: List<Animatable<Float, AnimationVector1D>>, private val swipe: List<Animatable<Float, AnimationVector1D>>) {
    suspend operator fun invoke() {
        delay(920 + (filmstrip * 80L))
        // invoke returns right after launching and does not wait for the animations.
        scope.launch {
            ListItemPulse(items, filmstrip, 0).invoke()
        }
        scope.launch {
            ListItemPulse(decorations, filmstrip, 1).invoke()
        }
        scope.launch {
            ListItemPulse(swipe, filmstrip, 2).invoke()
        }
    }
}
