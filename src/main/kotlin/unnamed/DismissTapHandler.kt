package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** The membership overlay's pointer handler: a tap outside the sheet calls onDismiss. */
class DismissTapHandler(@JvmField val onDismiss: () -> Unit, @JvmField val kind: Int) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures { onDismiss() }
    }
}
