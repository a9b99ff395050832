/*
 * Bridges a caller that holds a raw continuation into Compose's long-press-then-drag detector by
 * running the detector as a coroutine on that continuation.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The drag detector UriCollectorHandler kind 1 runs (its awaitEachGesture block), called from Java with the continuation. */
object PointerGestures {
    @JvmStatic fun detectDragsAfterLongPress(scope: PointerInputScope, onDragStart: (Offset) -> Unit, onDragEnd: () -> Unit, onDragCancel: () -> Unit, onDrag: (PointerInputChange, Offset) -> Unit, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { scope.detectDragGesturesAfterLongPress(onDragStart, onDragEnd, onDragCancel, onDrag) }
        // Returns COROUTINE_SUSPENDED while the detector waits for pointer input and later resumes
        // the given continuation. If the block finishes at once, Unit comes back directly.
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
