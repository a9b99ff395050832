/*
 * Moves an animated Dp value to a target, either snapping or animating with an ElevationSpecs spec
 * picked from the previous interaction or, failing that, from an interaction inferred from the
 * current value.
 */
package unnamed

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

suspend fun animateFloatRoutine(
    animatable: AnimatedValueHolder,
    targetValue: Float,
    useDefaultSpring: Boolean,
    previousInteraction: Interaction?
) {
    val current = animatable.currentValue.value.value
    if (Dp(current) == Dp(targetValue)) return
    if (!useDefaultSpring) {
        animatable.snapTo(Dp(targetValue))
        return
    }
    val currentValue = animatable.currentValue.value.value
    val interaction = when {
        // Only a current value of exactly zero yields an interaction, a Press at Offset.Zero; any
        // other value gives null.
        Dp(currentValue) == Dp(0.0f) -> PressInteraction.Press(Offset.Zero)
        Dp(currentValue) == Dp(0.0f) -> HoverInteraction.Enter()
        Dp(currentValue) == Dp(0.0f) -> FocusInteraction.Focus()
        else -> null
    }
    val dampingRatio = ElevationSpecs.incoming
    val stiffness = ElevationSpecs.outgoing
    // The previous interaction picks the outgoing spec, otherwise the new one picks the incoming spec
    val finalSpec = if (previousInteraction != null) {
        // Press, drag start, hover enter and focus map to the outgoing spec; any other previous
        // interaction gives null, so the value snaps.
        when (previousInteraction) {
            is PressInteraction.Press, is DragInteraction.Start,
            is HoverInteraction.Enter, is FocusInteraction.Focus -> stiffness
            else -> null
        }
    } else if (interaction != null) {
        // Press and drag start take the incoming spec, hover enter the hovered one and focus the
        // incoming one; e.g. going from 0 to 8 with no previous interaction infers Press and
        // animates with the incoming spec.
        if (interaction !is PressInteraction.Press && interaction !is DragInteraction.Start) {
            if (interaction is HoverInteraction.Enter) ElevationSpecs.hoveredIncoming
            else if (interaction is FocusInteraction.Focus) dampingRatio
            else null
        } else dampingRatio
    } else null
    if (finalSpec != null) {
        animatable.runAnimation(Dp(targetValue), finalSpec)
    } else {
        animatable.snapTo(Dp(targetValue))
    }
}
