package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The labels of the text buttons that ComposableSlotContent cases 3, 9, 10, 11, 13 and 14 draw; the sources give
 * those buttons no text, so each gets one plain word.
 */
object SlotButtons {
    @JvmField val dialogButtonContent: @Composable RowScope.() -> Unit = { Text("确定") }
    @JvmField val leftButtonContent: @Composable RowScope.() -> Unit = { Text("取消") }
    @JvmField val centerButtonContent: @Composable RowScope.() -> Unit = { Text("稍后") }
    @JvmField val rightButtonContent: @Composable RowScope.() -> Unit = { Text("确定") }
    @JvmField val backButtonContent: @Composable RowScope.() -> Unit = { Text("上一步") }
    @JvmField val nextButtonContent: @Composable RowScope.() -> Unit = { Text("下一步") }
}
