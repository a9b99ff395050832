/*
 * Forwards each drawing command to one private PathBuilder, whose accumulated PathNode list is
 * exposed as nodes; the constructor's flags argument has no effect.
 */
package unnamed

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** PathBuilder under the name the files use; nodes is the builder's live node list. */
class PathSketch(@Suppress("UNUSED_PARAMETER") flags: Int) {
    private val builder = PathBuilder()
    @JvmField val nodes: List<PathNode> = builder.nodes
    fun moveTo(x: Float, y: Float) { builder.moveTo(x, y) }
    fun lineTo(x: Float, y: Float) { builder.lineTo(x, y) }
    /**
     * The Rel variants take offsets from the current point instead of absolute coordinates. For
     * example, after moveTo(2, 3), lineToRel(4, 0) ends at (6, 3).
     */
    fun lineToRel(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }
    fun verticalLineTo(y: Float) { builder.verticalLineTo(y) }
    fun verticalLineToRel(dy: Float) { builder.verticalLineToRelative(dy) }
    fun horizontalLineToRel(dx: Float) { builder.horizontalLineToRelative(dx) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { builder.curveTo(x1, y1, x2, y2, x3, y3) }
    fun curveToRel(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    /**
     * The first control point is the reflection of the previous curve's second control point, so
     * only the second control point and the end are passed.
     */
    fun reflectiveCurveToRel(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    /**
     * Closes the current subpath back to its last moveTo point.
     */
    fun close() { builder.close() }
}
