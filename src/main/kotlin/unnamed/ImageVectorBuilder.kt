/*
 * Thin bridges onto Compose's ImageVector.Builder. create starts a builder, and the addPath
 * overloads append filled paths and return the same builder, so calls can be chained. solidColor
 * turns an ARGB int into a SolidColor brush for those fills.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

object ImageVectorBuilder {
    /**
     * The default sizes are wrapped into Dp, while the viewport sizes are in path coordinate
     * units. For example, a 24x24 viewport on 24 dp draws one unit per dp.
     */
    @JvmStatic fun create(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float, autoMirror: Boolean): ImageVector.Builder = ImageVector.Builder(name, Dp(defaultWidth), Dp(defaultHeight), viewportWidth, viewportHeight, autoMirror = autoMirror)
    /**
     * Keeps addPath's default fill type, which is non-zero.
     */
    @JvmStatic fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush): ImageVector.Builder = builder.addPath(nodes, fill = fill)
    /** addPath with the raw PathFillType (0 non-zero, 1 even-odd). */
    @JvmStatic fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fillType: Int, fill: Brush): ImageVector.Builder = builder.addPath(nodes, if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, fill = fill)
    /**
     * The alpha sits in the top byte: 0xFF000000.toInt() is opaque black.
     */
    @JvmStatic fun solidColor(argb: Int): SolidColor = SolidColor(Color(argb))
}
