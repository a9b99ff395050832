package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Measure policy of the text nodes MediaUtils.renderAnnotatedText and renderAsyncText build (the
 * text modifier does the measuring): the node fills the constraints and places nothing. Stands in
 * for the foundation text EmptyMeasurePolicy, which is not public; the first-commit
 * FlowMeasurePolicy.java (an R8-merged copy of several library policies, this one as kind 5,
 * CenterMeasure) implements the app's own MeasurePolicy copy. A MeasurePolicy is written in Kotlin
 * because its measure method has no Java name.
 */
object EmptyMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        layout(constraints.maxWidth, constraints.maxHeight) {}
}
