package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Draw block of AppUtils.PoseIndicator: a ring at the animated person centre (fractions of the
 * canvas) whose diameter is the target share of the canvas height for the shot type. The ring is
 * drawn in the hint colour and filled faintly once the person's size matches the target.
 */
class PoseAnimation(
    val targetScale: Float,
    val aligned: Boolean,
    val color: Long,
    val shotType: String,
    val animatedX: State<Float>,
    val animatedY: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val ringColor = Color(color.toULong())
        val center = Offset(animatedX.value * scope.size.width, animatedY.value * scope.size.height)
        val radius = targetScale * scope.size.height / 2f
        if (aligned) {
            scope.drawCircle(ringColor.copy(alpha = 0.2f), radius, center)
        }
        scope.drawCircle(ringColor, radius, center, style = Stroke(width = 3f * scope.density))
    }
}
