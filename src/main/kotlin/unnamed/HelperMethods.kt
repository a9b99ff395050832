package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

object HelperMethods {
    /** StringBuilder(a).append(b).append(c).append(d).append(e). */
    @JvmStatic fun builderOf(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)
    /** The end of DrawScope's inline clip/transform blocks when the block throws: restores the canvas and the saved size. */
    @JvmStatic fun restoreAfterError(context: DrawContext, previousSize: Long) {
        context.canvas.restore()
        context.size = Size(previousSize)
    }
}
