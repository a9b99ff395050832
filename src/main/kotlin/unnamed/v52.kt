package unnamed

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

object v52 {
    private val x by lazy { PlaceholderIcon.build("v52.x") }
    @JvmStatic fun x(): ImageVector = x
    /** Modifier.aspectRatio(ratio) with matchHeightConstraintsFirst at its default. */
    @JvmStatic fun m(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)
    /** tween(durationMillis, delayMillis, easing); mask bit 2 leaves the delay at 0, bit 4 the easing at FastOutSlowInEasing. */
    @JvmStatic fun O(durationMillis: Int, mask: Int, easing: Easing): TweenSpec<Any?> = tween(durationMillis, 0, if (mask and 4 != 0) FastOutSlowInEasing else easing)
}
