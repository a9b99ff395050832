package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

/**
 * Measure policy of the text node MediaUtils.renderAnnotatedContent builds when the text has no
 * inline content (kind 0): the node fills the constraints and each link child, measured by
 * MediaUtils.measurePlaceholders, is placed where its range lies. A MeasurePolicy is written in
 * Kotlin because its measure method has no Java name.
 */
class TextMeasurePolicy(private val shouldMeasureLinks: Function0<Boolean>, private val kind: Int) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val links = MediaUtils.measurePlaceholders(measurables, shouldMeasureLinks)
        return layout(constraints.maxWidth, constraints.maxHeight) {
            links?.forEach {
                val (placeable, position) = it as Pair<*, *>
                (placeable as Placeable).place((position as Function0<*>?)?.invoke() as IntOffset? ?: IntOffset.Zero)
            }
        }
    }
}
