/*
 * Builds vector images path by path, carrying the path fill type as an int where 1 means even-odd
 * and any other value means non-zero.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

object on1 {
    /**
     * Width and height are dp; the viewport sizes set the coordinate space of the path data.
     */
    @JvmStatic fun builder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float, autoMirror: Boolean): ImageVector.Builder = ImageVector.Builder(name, Dp(defaultWidth), Dp(defaultHeight), viewportWidth, viewportHeight, autoMirror = autoMirror)
    /**
     * Returns 1 only when the library default is EvenOdd, so passing this to a always gives the
     * library's default fill type.
     */
    @JvmStatic fun defaultFillType(): Int = if (DefaultFillType == PathFillType.EvenOdd) 1 else 0
    /**
     * Example: pathFillType 2 is not 1 and gives NonZero. The same builder is returned, so calls
     * can chain before build().
     */
    @JvmStatic fun a(builder: ImageVector.Builder, pathData: List<PathNode>, pathFillType: Int, fill: Brush?): ImageVector.Builder = builder.addPath(pathData, if (pathFillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, fill = fill)
}
