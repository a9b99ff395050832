package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * DrawScope members whose JVM names Java can't call, in the shapes the files call; colors, offsets and sizes are
 * packed longs, and mask is the Kotlin default-argument mask of the real member (a set bit takes its default).
 */
object PaintScope {
    @JvmStatic fun size(scope: DrawScope): Long = scope.size.packedValue
    @JvmStatic fun toPx(scope: DrawScope, dp: Float): Float = with(scope) { Dp(dp).toPx() }
    /** drawLine(color, start, end, strokeWidth); bit 8 strokeWidth (Stroke.HairlineWidth), the rest always default. */
    @JvmStatic fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, mask: Int) =
        scope.drawLine(Color(color.toULong()), Offset(start), Offset(end), if (mask and 8 != 0) 0f else strokeWidth)
    /** drawCircle(color, radius, center, style); bits 2 radius, 4 center, 16 style. */
    @JvmStatic fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
        scope.drawCircle(Color(color.toULong()), if (mask and 2 != 0) scope.size.minDimension / 2f else radius,
            if (mask and 4 != 0) scope.center else Offset(center), style = if (mask and 16 != 0 || style == null) Fill else style)
    /** drawRect(brush, topLeft, size, alpha, style); bits 2 topLeft, 4 size, 8 alpha, 16 style. */
    @JvmStatic fun fillRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
        val origin = if (mask and 2 != 0) Offset.Zero else Offset(topLeft)
        scope.drawRect(brush, origin, if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else Size(size),
            if (mask and 8 != 0) 1f else alpha, if (mask and 16 != 0 || style == null) Fill else style)
    }
    /** drawPath(path, color, alpha, style); bits 4 alpha, 8 style. */
    @JvmStatic fun fillPath(scope: DrawScope, path: Path, color: Long, style: DrawStyle?, mask: Int) =
        scope.drawPath(path, Color(color.toULong()), style = if (mask and 8 != 0 || style == null) Fill else style)
    @JvmStatic fun center(scope: DrawScope): Long = scope.center.packedValue
    /** drawCircle(brush, radius, center, style); bits 2 radius, 4 center, 16 style. */
    @JvmStatic fun drawCircle(scope: DrawScope, brush: Brush, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
        scope.drawCircle(brush, if (mask and 2 != 0) scope.size.minDimension / 2f else radius,
            if (mask and 4 != 0) scope.center else Offset(center), style = if (mask and 16 != 0 || style == null) Fill else style)
    /** Brush.sweepGradient(colors, center) over boxed colors. */
    @JvmStatic fun sweepGradient(center: Long, colors: List<Any?>): Brush = Brush.sweepGradient(colors.map { it as Color }, Offset(center))
    /** Brush.radialGradient(colors) with center, radius and tile mode left at their defaults (mask 14). */
    @JvmStatic fun radialGradient(colors: List<Any?>): Brush = Brush.radialGradient(colors.map { it as Color })
    @JvmStatic fun minDimension(size: Long): Float = Size(size).minDimension
    @JvmStatic fun contextSize(context: DrawContext): Long = context.size.packedValue
    @JvmStatic fun setContextSize(context: DrawContext, size: Long) { context.size = Size(size) }
    /** drawContext.transform.clipRect(left, top, right, bottom, clipOp); op 0 Difference, 1 Intersect. */
    @JvmStatic fun clipRect(context: DrawContext, left: Float, top: Float, right: Float, bottom: Float, op: Int) =
        context.transform.clipRect(left, top, right, bottom, if (op == 0) ClipOp.Difference else ClipOp.Intersect)
    /** drawImage(image, srcOffset, srcSize, dstOffset, dstSize, alpha, style, .., filterQuality); offsets and sizes are packed
     *  IntOffset/IntSize; bits 2 srcOffset, 4 srcSize, 8 dstOffset, 16 dstSize, 32 alpha, 64 style, 512 filterQuality. */
    @JvmStatic fun drawImage(scope: DrawScope, image: ImageBitmap, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long,
                             alpha: Float, style: DrawStyle?, filterQuality: Int, mask: Int) {
        val src = if (mask and 2 != 0) IntOffset.Zero else IntOffset((srcOffset shr 32).toInt(), srcOffset.toInt())
        val srcSz = if (mask and 4 != 0) IntSize(image.width, image.height) else IntSize((srcSize shr 32).toInt(), srcSize.toInt())
        val dst = if (mask and 8 != 0) IntOffset.Zero else IntOffset((dstOffset shr 32).toInt(), dstOffset.toInt())
        val dstSz = if (mask and 16 != 0) srcSz else IntSize((dstSize shr 32).toInt(), dstSize.toInt())
        scope.drawImage(image, src, srcSz, dst, dstSz, if (mask and 32 != 0) 1f else alpha,
            if (mask and 64 != 0 || style == null) Fill else style,
            filterQuality = if (mask and 512 != 0 || filterQuality == 1) DrawScope.DefaultFilterQuality else if (filterQuality == 0) FilterQuality.None else if (filterQuality == 2) FilterQuality.Medium else FilterQuality.High)
    }
    /** drawRoundRect(brush, topLeft, size, cornerRadius, style); bits 2 topLeft, 4 size, 8 cornerRadius, 32 style, the rest default. */
    @JvmStatic fun fillRoundRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) {
        val origin = if (mask and 2 != 0) Offset.Zero else Offset(topLeft)
        scope.drawRoundRect(brush, origin, if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else Size(size),
            if (mask and 8 != 0) CornerRadius.Zero else CornerRadius(cornerRadius), style = if (mask and 32 != 0 || style == null) Fill else style)
    }
}
