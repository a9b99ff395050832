package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate

/**
 * The palette presets' drawing parts EffectRenderer calls, which the sources don't hold, in their plainest form: the
 * background is the preset's accent gradient, a glow a soft tilted oval between its two colours, a streak a faint
 * tilted line. The tones are the sheen's and the knob's: white, clear and black.
 */
object EffectDrawing {
    @JvmField val DARK_TONE: Long = Color.White.value.toLong()
    @JvmField val LIGHT_TONE: Long = Color.Transparent.value.toLong()
    @JvmField val MID_TONE: Long = Color.Black.value.toLong()

    @JvmStatic fun stroke(width: Float): Stroke = Stroke(width)

    @JvmStatic fun drawBackground(scope: DrawScope, preset: Preset) =
        scope.drawRect(Brush.verticalGradient(listOf(Color(preset.accentStartColor.toULong()), Color(preset.accentEndColor.toULong()))))

    /** A soft oval at center, radius long, turned by degrees; filled from the first colour when the flag is set. */
    @JvmStatic fun drawGlow(scope: DrawScope, center: Long, radius: Float, degrees: Float, start: Long, end: Long, alpha: Float, fromStart: Boolean) {
        val at = Offset(center)
        val inner = Color((if (fromStart) start else end).toULong())
        val outer = Color((if (fromStart) end else start).toULong())
        scope.rotate(degrees, at) {
            drawOval(Brush.radialGradient(listOf(inner, outer.copy(alpha = 0f)), at, radius), Offset(at.x - radius, at.y - radius * 0.6f),
                Size(radius * 2f, radius * 1.2f), alpha)
        }
    }

    /** A faint line through center, length long, turned by degrees. */
    @JvmStatic fun drawStreak(scope: DrawScope, center: Long, length: Float, degrees: Float, color: Long, alpha: Float) {
        val at = Offset(center)
        scope.rotate(degrees, at) {
            drawLine(Color(color.toULong()), Offset(at.x - length, at.y), Offset(at.x + length, at.y), length * 0.12f, StrokeCap.Round, alpha = alpha)
        }
    }
}
