package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope

object PointerTargetNode {
    /** The pointer input node's size, packed width/height (PointerInputScope.size, an IntSize). */
    @JvmStatic fun size(scope: PointerInputScope): Long = scope.size.packedValue
}
