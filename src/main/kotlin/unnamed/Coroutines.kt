/*
 * Gives Java callers Compose helpers: a border built from a raw width and a packed colour, and tap
 * detection whose Kotlin defaults are picked by a bit mask. detectTaps runs the gesture loop as a
 * coroutine on the caller's continuation, so it returns either the suspension marker or the
 * finished result.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

object Coroutines {
    /** Cache of the Filled.Face icon CameraSettingsContent builds on first use. */
    @JvmField var faceIcon: ImageVector? = null
    /**
     * color is a packed Compose colour value read as unsigned bits, and width is in dp.
     */
    @JvmStatic fun border(width: Float, color: Long, modifier: Modifier, shape: Shape): Modifier = modifier.border(Dp(width), Color(color.toULong()), shape)
    /**
     * detectTapGestures with the Kotlin default mask (bit 1 onDoubleTap, 2 onLongPress, 4 onPress, 8 onTap left out),
     * called from Java with the continuation before the mask (UriCollectorHandler).
     */
    @JvmStatic fun detectTaps(scope: PointerInputScope, onDoubleTap: ((Offset) -> Unit)?, onLongPress: ((Offset) -> Unit)?, onPress: (suspend PressGestureScope.(Offset) -> Unit)?, onTap: ((Offset) -> Unit)?, continuation: Continuation<Unit>, mask: Int): Any? {
        val block: suspend () -> Unit = {
            if (mask and 4 != 0 || onPress == null) {
                // When onPress is masked out or null, this call leaves onPress at its library
                // default.
                scope.detectTapGestures(onDoubleTap = if (mask and 1 != 0) null else onDoubleTap, onLongPress = if (mask and 2 != 0) null else onLongPress, onTap = if (mask and 8 != 0) null else onTap)
            } else {
                scope.detectTapGestures(if (mask and 1 != 0) null else onDoubleTap, if (mask and 2 != 0) null else onLongPress, onPress, if (mask and 8 != 0) null else onTap)
            }
        }
        // Starts the block without a dispatcher. On suspension it returns COROUTINE_SUSPENDED, and
        // the result later reaches continuation.
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
