/*
 * Builds pointer-input blocks for Compose gesture handlers. One reports a single consumed tap
 * position. The other reports, on every event, whether any pointer is down.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

object FrameTicker {

    /** 等一次按下，消费掉并回报按下位置，再等抬起或取消并消费。 */
    fun tapHandler(onTap: (Offset) -> Unit): suspend AwaitPointerEventScope.() -> Unit = {
        val down = awaitFirstDown()
        down.consume()
        onTap(down.position)
        waitForUpOrCancellation(PointerEventPass.Main)?.consume()
    }

    /** 在 Initial 阶段持续监听指针事件，回报当前是否有指针按着。 */
    fun pressWatcher(onPressedChange: (Boolean) -> Unit): suspend AwaitPointerEventScope.() -> Unit = {
        while (true) {
            // The Initial pass sees events before children and consumes nothing, so children still
            // receive them.
            val event = awaitPointerEvent(PointerEventPass.Initial)
            // The loop only ends when the surrounding coroutine is cancelled.
            onPressedChange(event.changes.any { it.pressed })
        }
    }
}
