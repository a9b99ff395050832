/*
 * Forwards a press interaction to a clickable node's interaction source, with the kind chosen by
 * variant.
 */
package unnamed

import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

/** 把按压交互发给节点的 interactionSource；没有 interactionSource 时什么也不做。 */
class RequestRelay(
    private val node: ClickableNode,
    private val press: PressInteraction.Press,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val interactionSource = node.interactionSource ?: return
        // Example: variant 0 or 1 emits Release(press), 2 emits the Press itself, and any other
        // value, such as 3, emits Cancel(press).
        when (variant) {
            0, 1 -> interactionSource.emit(PressInteraction.Release(press))
            2 -> interactionSource.emit(press)
            else -> interactionSource.emit(PressInteraction.Cancel(press))
        }
    }
}
