package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp

/**
 * Stand-in for the material icons the R8 icon getters (sx.J0, e52.s, fu1.s, u31.z, f52.v, f13.e ...)
 * built lazily: material-icons is not served, so each getter hands out a 24 dp vector holding one
 * solid disc under the getter's name.
 */
object PlaceholderIcon {
    @JvmStatic fun build(name: String): ImageVector = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).addPath(PathData { moveTo(12f, 4f); arcToRelative(8f, 8f, 0f, true, true, 0f, 16f); arcToRelative(8f, 8f, 0f, true, true, 0f, -16f); close() }, fill = SolidColor(Color.Black)).build()
}
