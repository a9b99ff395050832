package unnamed

import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

// The gesture callbacks UriCollectorHandler builds; their bodies are not in the sources, so each does the plainest
// thing its captures imply.

/**
 * Kind 0, a tap on the preview: focus and meter the bound camera at the tapped point. Kind 3, the start of a
 * long-press drag over the album grid: remember the selection as it was, anchor the range at the item under the
 * finger (-1 when there is none), and turn the album's selection mode on through the second holder.
 */
class BiFunctionAdapter(
    private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?,
    private val fifth: Any?, private val sixth: Any?, private val seventh: Any?, private val kind: Int,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        if (kind == 0) {
            val camera = (first as CameraController).boundCamera ?: return
            val scope = third as PointerInputScope
            val factory = SurfaceOrientedMeteringPointFactory(scope.size.width.toFloat(), scope.size.height.toFloat())
            camera.cameraControl.startFocusAndMetering(FocusMeteringAction.Builder(factory.createPoint(offset.x, offset.y)).build())
        } else {
            @Suppress("UNCHECKED_CAST")
            (first as Ref.ObjectRef<Any?>).element = (second as Set<*>).toSet()
            val grid = sixth as LazyGridState
            val hit = grid.layoutInfo.visibleItemsInfo.firstOrNull {
                offset.x >= it.offset.x && offset.x < it.offset.x + it.size.width &&
                    offset.y >= it.offset.y && offset.y < it.offset.y + it.size.height
            }
            (third as Ref.IntRef).element = hit?.index ?: -1
            (fifth as StateHolder).stateHolder.value = true
        }
    }
}

/** Kinds 0 and 1, the end and the cancel of the album drag-select: the range anchor is dropped. */
class RangeSelectLambda(private val anchor: Ref.IntRef, private val scope: Any?, private val first: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        anchor.element = -1
    }
}

/** A tap over the six held states: each is cleared. */
class CollectLambda(
    private val first: StateHolder, private val second: StateHolder, private val third: StateHolder,
    private val fourth: StateHolder, private val fifth: StateHolder, private val sixth: StateHolder, private val kind: Int,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        for (state in listOf(first, second, third, fourth, fifth, sixth)) state.reset()
    }
}
