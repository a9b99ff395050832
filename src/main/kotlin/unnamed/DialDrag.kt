package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange
import kotlin.math.exp

// The zoom dial's drag, which DragGestureHandler runs over the shared CameraController: its awaitEachGesture block
// and the DragStateLambda each move goes to are not in the sources, so both are written from that call.

object DialDrag {
    /** One gesture: from the first down until that pointer lifts, each horizontal move, in dial widths, goes to [onDrag]. */
    @JvmStatic
    fun each(onDrag: (Float) -> Unit): suspend AwaitPointerEventScope.() -> Unit = {
        val down = awaitFirstDown()
        horizontalDrag(down.id) { change ->
            onDrag(change.positionChange().x / size.width)
            change.consume()
        }
    }
}

/**
 * Turns the zoom as the dial (DialRenderer) is dragged: the dial draws its arc with a radius of 1.18 widths and 0.4
 * rad per log unit of zoom, so a move of one width is 1 / 0.472 log units, to the left towards the longer end. Both
 * kinds DragGestureHandler passes (0, 1) do this: the sources hold nothing that tells them apart.
 */
class DragStateLambda(private val controller: CameraController, @Suppress("UNUSED_PARAMETER") kind: Int) : (Float) -> Unit {
    override fun invoke(move: Float) {
        val zoom = (controller.zoomRatio.value as Number).toFloat() * exp(-move / 0.472f)
        controller.setZoomRatio(zoom.coerceIn((controller.minZoom.value as Number).toFloat(), (controller.maxZoom.value as Number).toFloat()))
    }
}
