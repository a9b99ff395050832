package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler

object TapConsumers {
    /** Takes every tap on the sheet so none reaches the dismissing overlay below it. */
    @JvmField val CONSUME_ALL = PointerInputEventHandler { detectTapGestures { } }
}
