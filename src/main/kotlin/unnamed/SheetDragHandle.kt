package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Drag handle of ShareComponentsKt.SharePreviewSheet. The sheet hands in the status bar's top inset (dp) and the handle
 * sits below it: the sheet's default handle, padded down by that inset.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetDragHandle(private val topInset: Float) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { BottomSheetDefaults.DragHandle(Modifier.padding(top = Dp(topInset))) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
