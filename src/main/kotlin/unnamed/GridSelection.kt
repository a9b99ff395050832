package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.input.pointer.PointerInputChange

/** The drag-select lookup of ComposeLambda kind 2 (the photo grid's range selection). */
object GridSelection {
    /**
     * The index of the grid item under the pointer (positions are in the grid's own coordinates), or null when the pointer
     * is over no item or over one past the end of items.
     */
    @JvmStatic fun findItemAtPosition(state: LazyGridState, items: List<*>, change: PointerInputChange): Int? {
        val x = change.position.x.toInt()
        val y = change.position.y.toInt()
        val hit = state.layoutInfo.visibleItemsInfo.firstOrNull {
            x >= it.offset.x && x < it.offset.x + it.size.width && y >= it.offset.y && y < it.offset.y + it.size.height
        }
        return hit?.index?.takeIf { it < items.size }
    }
}
