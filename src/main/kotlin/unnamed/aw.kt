@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object aw {
    /** BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) (internal to foundation-layout). */
    @JvmStatic fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
    @JvmStatic @Composable fun a(modifier: Modifier) = Box(modifier)
}
