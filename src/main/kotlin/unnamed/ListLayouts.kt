package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The label of the search field above the pick list (PhotoSettingsContent kind 6); the label's own text is not in the
 * sources, so it names the field's use.
 */
object ListLayouts {
    @JvmField val k: @Composable () -> Unit = { Text("搜索") }
}
