package unnamed

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Slide offsets of MediaUtils.renderAnimatedBanner: kind 11 (enter) starts and kind 12 (exit) ends
 * the banner one full height above its place, so it slides down in and back up out. Kotlin because
 * the result is an IntOffset, which Java can't build.
 */
class OffsetLambda(private val kind: Int) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset = IntOffset(0, -size.height)
}
