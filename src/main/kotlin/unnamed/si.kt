package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** The person icon getter, and the fixed dialog title/text lambdas the profile page hands to its AlertDialogs. */
object si {
    private val person by lazy { PlaceholderIcon.build("si.s") }
    @JvmStatic fun s(): ImageVector = person
    /** FlowRow(modifier, arrangements, itemVerticalAlignment, maxItemsInEachRow, maxLines, content); mask bits 8, 16, 32 take the defaults. */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic fun f(modifier: Modifier, horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Arrangement.Vertical, itemVerticalAlignment: Alignment.Vertical?, maxItemsInEachRow: Int, maxLines: Int, content: @Composable FlowRowScope.() -> Unit, composer: Composer, changed: Int, mask: Int) {
        val body: @Composable () -> Unit = {
            FlowRow(modifier, horizontalArrangement, verticalArrangement, if (mask and 8 != 0 || itemVerticalAlignment == null) Alignment.Top else itemVerticalAlignment,
                if (mask and 16 != 0) Int.MAX_VALUE else maxItemsInEachRow, if (mask and 32 != 0) Int.MAX_VALUE else maxLines, content)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
    @JvmField val i = ComposeActionHandler(26, 0.toByte())
    @JvmField val l = ComposeActionHandler(28, 0.toByte())
    @JvmField val o = ComposeActionHandler(22, 0.toByte())
    @JvmField val p = ComposeActionHandler(23, 0.toByte())
    @JvmField val s = ComposeActionHandler(24, 0.toByte())
    @JvmField val t = ComposeActionHandler(25, 0.toByte())
    /** Cache of the lazily built frame icon ShareComponentsKt.FrameStylePicker fills in itself. */
    @JvmField var D: ImageVector? = null
}
