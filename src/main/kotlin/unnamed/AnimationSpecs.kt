/*
 * Builds IntOffset spring specs whose visibility threshold arrives as a packed Long, which is
 * wrapped into an IntOffset.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset

object AnimationSpecs {
    @JvmStatic fun spring(stiffness: Float, visibilityThreshold: Long): SpringSpec<IntOffset> = spring(stiffness = stiffness, visibilityThreshold = IntOffset(visibilityThreshold))
}
