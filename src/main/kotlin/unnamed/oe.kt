package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

object oe {
    @JvmStatic @Composable fun a(targetValue: Float, animationSpec: AnimationSpec<Dp>): State<Dp> = animateDpAsState(Dp(targetValue), animationSpec)
}
