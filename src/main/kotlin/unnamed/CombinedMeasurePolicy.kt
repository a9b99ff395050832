@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.foundation.text.TextRangeLayoutModifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Measure policy of the text node MediaUtils.renderAnnotatedContent builds when the text has
 * inline content (kind 1): children without a link range are the inline contents, measured into
 * the placeholder rects the text layout reported (placements) and placed at their top-left; link
 * children are measured and placed as in TextMeasurePolicy. The node fills the constraints.
 */
class CombinedMeasurePolicy(private val kind: Int, private val shouldMeasureLinks: Function0<Boolean>, private val placements: Function0<List<Rect?>?>) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val textMeasurables = ArrayList<Measurable>()
        val inlineMeasurables = ArrayList<Measurable>()
        measurables.forEach { if (it.parentData is TextRangeLayoutModifier) textMeasurables.add(it) else inlineMeasurables.add(it) }
        val rects = placements()
        val inlinePlaceables = rects?.let {
            inlineMeasurables.mapIndexedNotNull { index, measurable ->
                it[index]?.let { rect ->
                    Pair(measurable.measure(Constraints(maxWidth = floor(rect.width).toInt(), maxHeight = floor(rect.height).toInt())), IntOffset(rect.left.roundToInt(), rect.top.roundToInt()))
                }
            }
        }
        val links = MediaUtils.measurePlaceholders(textMeasurables, shouldMeasureLinks)
        return layout(constraints.maxWidth, constraints.maxHeight) {
            inlinePlaceables?.forEach { (placeable, position) -> placeable.place(position) }
            links?.forEach {
                val (placeable, position) = it as Pair<*, *>
                (placeable as Placeable).place((position as Function0<*>?)?.invoke() as IntOffset? ?: IntOffset.Zero)
            }
        }
    }
}
