/*
 * Runs one gesture handler inside a pointer input scope, with variant choosing the handler. Each
 * branch sends its events to the shared GestureState.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** 在指针输入作用域上运行的手势协程；[variant] 选择具体的处理方式。 */
class StartupJob(
    private val pointerScope: PointerInputScope,
    private val state: GestureState,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            // The coroutineScope returns only once trackPointer and all of its children have
            // finished.
            0 -> coroutineScope { state.trackPointer(pointerScope) }
            // awaitGesture runs once per gesture, with GestureState as receiver, for as long as
            // this coroutine lives.
            1 -> pointerScope.awaitEachGesture { with(state) { awaitGesture() } }
            else -> pointerScope.detectDragGestures(
                onDragStart = { offset -> state.onDragStart(offset) },
                onDragEnd = { state.onDragEnd() },
                onDragCancel = { state.onDragCancel() },
                onDrag = { change, dragAmount -> state.onDrag(change, dragAmount) },
            )
        }
    }
}
