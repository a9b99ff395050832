/*
 * Turns touches into a normalized dot position in AdjustmentStore. For each gesture it computes a
 * 16 dp inset and the usable span on each axis, consumes the first down and enables the filter
 * flag. It then places the dot at the down point and at every drag move via ZoomRect. The finally
 * block turns the flag off whether the drag ends or is cancelled.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp

class ZoomFitAnimation : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(pointer: PointerInputScope) {
        pointer.awaitEachGesture {
        val inset = with(pointer) { Dp(16f).toPx() }
        // Width and height are packed into one Long, width in the high 32 bits, and unpacked
        // again. Each span is the size minus both insets, kept at least 1 px so the later division
        // is never by zero or a negative: width 300 px with inset 42 gives 216.
        val size = pointer.size.let { (it.width.toLong() shl 32) or it.height.toLong() }
        val spanX = ((size shr 32).toInt() - 2f * inset).coerceAtLeast(1f)
        val spanY = ((size and 0xFFFFFFFFL).toInt() - 2f * inset).coerceAtLeast(1f)
        val down = awaitFirstDown()
        down.consume()
        AdjustmentStore.setFilterEnabled(true)
        try {
            setFocusFromTouch(inset, spanX, spanY, down.position.packedValue)
            drag(down.id, ZoomRect(inset, spanX, spanY))
        } finally {
            AdjustmentStore.setFilterEnabled(false)
        }
        }
    }

    companion object {
        // position 为打包的两个 Float 坐标（高 32 位 x，低 32 位 y）
        @JvmStatic
        fun setFocusFromTouch(inset: Float, spanX: Float, spanY: Float, position: Long) {
            val x = Float.fromBits((position shr 32).toInt())
            val y = Float.fromBits((position and 0xFFFFFFFFL).toInt())
            // Maps the touch into 0..1 inside the inset box: x 150 with inset 42 and span 216
            // gives 0.5, and touches in the margins clamp to 0 or 1.
            AdjustmentStore.moveDot(
                ((x - inset) / spanX).coerceIn(0f, 1f),
                ((y - inset) / spanY).coerceIn(0f, 1f),
            )
        }
    }
}

/**
 * Drag step of ZoomFitAnimation: each move of the tracked pointer puts the palette dot under it
 * (ZoomFitAnimation.setFocusFromTouch with the same inset and spans) and consumes the change.
 */
class ZoomRect(private val inset: Float, private val spanX: Float, private val spanY: Float) : (PointerInputChange) -> Unit {
    override fun invoke(change: PointerInputChange) {
        ZoomFitAnimation.setFocusFromTouch(inset, spanX, spanY, change.position.packedValue)
        change.consume()
    }
}
