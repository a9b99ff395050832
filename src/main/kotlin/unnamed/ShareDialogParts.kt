package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The label of the confirm button that ShareSheetLambda's second variant draws in the title long-press dialog; the
 * sources give that button no text, so it gets one plain word.
 */
object ShareDialogParts {
    @JvmField val content: @Composable RowScope.() -> Unit = { Text("确定") }
}
