package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Press handler of the calibration preview: while a finger holds the picture the state is true (the
 * stock-camera sample is shown), and false again once it is lifted or the press is cancelled.
 */
class PressPreviewHandler(private val state: MutableState<Any?>, private val kind: Int) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onPress = {
            state.value = true
            tryAwaitRelease()
            state.value = false
        })
    }
}
