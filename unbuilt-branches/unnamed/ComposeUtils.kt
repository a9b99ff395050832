// App drawing of unnamed/ComposeUtils.kt (the petal and glow decorations), moved here from it as it stood: nothing built
// calls it (drawDecorations is called from none of the sources and drawGlow only from EffectRenderer, not yet joined),
// and the decoration's spec (DecorationSpec) and the shapes and draw helpers it calls (ShapePath, PathFactory,
// RadialBrush, TransformRecord, Helpers.restoreDrawState, SizeOps) are in none of the sources, so it cannot compile.
// Not compiled; it goes back into the file once those are known.

// from unnamed/ComposeUtils.kt, first-commit lines 41-43
val scaleFactors = floatArrayOf(1.0f, 0.94f, 1.05f, 0.91f, 0.98f)

/**
 * scaleFactors and offsets are read together by drawPetalCluster with loop index 0 to 4, so each
 * needs at least five entries. Petal i gets length scaleFactors[i] times size and offsets[i] extra
 * degrees on its 72-degree slot, which breaks the exact fivefold symmetry. For example, petal 3 is
 * 0.91 times as long and turned 4 degrees further.
 */
val offsets = floatArrayOf(0.0f, 3.5f, -2.5f, 4.0f, -3.0f)

// from unnamed/ComposeUtils.kt, first-commit lines 392-415
// Builds a closed petal shape starting and ending at (x, y).
fun petalPath(x: Float, y: Float, width: Float, height: Float): ShapePath {
    // The petal runs along +x from its base (x, y) to a tip near x + width. The +y half reaches y
    // + height at a control point, and the -y half repeats it with every y offset negated, so the
    // outline is symmetric about the line through y. For x = 0, y = 0, width = 100 and height =
    // 34, the +y half passes (90, 20.4) and the tip point is (96.5, 0).
    val path = PathFactory.create()
    path.moveTo(x, y)
    val nearX = 0.2f * width + x
    val nearDy = 0.34f * height
    val nearY = y + nearDy
    val midX = 0.55f * width + x
    val farX = 0.9f * width + x
    val farDy = 0.6f * height
    path.cubicTo(nearX, nearY, midX, y + height, farX, y + farDy)
    val tipOuterX = 1.01f * width + x
    val tipX = 1.0f * width + x
    val tipDy = 0.1f * height
    // The tip curve's control points reach 1.01 times width, past its end point at 0.965 times
    // width, so the outline bulges out before turning back.
    path.cubicTo(tipOuterX, nearY, tipX, y + tipDy, 0.965f * width + x, y)
    val backY = y - nearDy
    path.cubicTo(tipX, y - tipDy, tipOuterX, backY, farX, y - farDy)
    path.cubicTo(midX, y - height, nearX, backY, x, y)
    path.close()
    return path
}

// from unnamed/ComposeUtils.kt, first-commit lines 603-610
// Draws a radial glow that fades from the given alpha to transparent.
fun drawGlow(scope: PaintScope, center: Long, radius: Float, color: Long, alpha: Float) {
    // Both stops use the same color and differ only in alpha (alpha, then 0). The brush and the
    // circle get the same center and radius.
    val colors = listOf(
        ColorValue(ColorValue.copyAlpha(alpha, color)),
        ColorValue(ColorValue.copyAlpha(0.0f, color))
    )
    scope.drawCircleWith(RadialBrush(colors, center, radius), radius, center)
}

// from unnamed/ComposeUtils.kt, first-commit lines 1239-1336
// Draws five rotated petals around the center and, optionally, a glowing core with dots.
fun drawPetalCluster(
    scope: PaintScope,
    center: Long,
    size: Float,
    rotation: Float,
    color: Long,
    accent: Long,
    alpha: Float,
    withCore: Boolean
) {
    // One brush serves all five petals: its stops run from 0.55 times alpha to alpha, with radius
    // 1.15 times size around the cluster center.
    val colors = listOf(
        ColorValue(ColorValue.copyAlpha(0.55f * alpha, color)),
        ColorValue(ColorValue.copyAlpha(alpha, color))
    )
    val brush = RadialBrush(colors, center, 1.15f * size)
    for (index in 0 until 5) {
        // center holds x as raw float bits in its upper 32 bits and y in its lower 32. Every petal
        // starts at this same point, so the rotation about center fans the petals out around their
        // shared base.
        val x = Float.fromBits((center shr 32).toInt())
        val y = Float.fromBits((center and 0xffffffffL).toInt())
        val petalSize = scaleFactors[index] * size
        val path = petalPath(x, y, petalSize, 0.34f * petalSize)
        // The canvas is saved before the rotation and restored after both draws, so each rotation
        // applies to one petal only. If a draw throws, Helpers.restoreDrawState gets the saved
        // size before the rethrow. For index 2 and rotation 14, the petal turns 144 + 14 - 2.5 =
        // 155.5 degrees.
        val drawContext = scope.drawContext()
        val savedSize = drawContext.currentSize()
        drawContext.canvas().save()
        try {
            (drawContext.transform as TransformRecord).rotate(index * 72.0f + rotation + offsets[index], center)
            PaintScope.drawPathDefault(scope, path, brush, 0.0f, null, 60)
            PaintScope.drawPathColor(
                scope,
                path,
                ColorValue.copyAlpha(0.22f * alpha, ColorValue.SHADE),
                StrokeStyle(size * 0.02f, 0.0f, 0, 0, null, 30),
                52
            )
        } catch (e: Throwable) {
            Helpers.restoreDrawState(drawContext, savedSize)
            throw e
        }
        drawContext.canvas().restore()
        drawContext.setSize(savedSize)
    }
    if (withCore) {
        // The core alpha is capped at 1, so alpha 0.34 gives 0.255, while any alpha above about
        // 1.33 gives 1. The core is drawn after the petals, over their bases.
        val coreAlpha = 0.75f * alpha
        PaintScope.drawCircleDefault(
            scope,
            ColorValue.copyAlpha(if (coreAlpha > 1.0f) 1.0f else coreAlpha, accent),
            size * 0.085f,
            center,
            null,
            120
        )
        // Each dot is placed 0.26 times size to the right of center and then rotated about center,
        // so the six dots land on a ring of that radius, 60 degrees apart and starting 30 degrees
        // past rotation. Dot alpha is capped the same way as the core: alpha 0.34 gives 0.374.
        for (index in 0 until 6) {
            val drawContext = scope.drawContext()
            val savedSize = drawContext.currentSize()
            drawContext.canvas().save()
            try {
                (drawContext.transform as TransformRecord).rotate(index * 60.0f + (rotation + 30.0f), center)
                var dotAlpha = 1.1f * alpha
                if (dotAlpha > 1.0f) {
                    dotAlpha = 1.0f
                }
                val dotColor = ColorValue.copyAlpha(dotAlpha, accent)
                val dotX = 0.26f * size + Float.fromBits((center shr 32).toInt())
                val dotY = Float.fromBits((center and 0xffffffffL).toInt())
                PaintScope.drawCircleDefault(
                    scope,
                    dotColor,
                    size * 0.028f,
                    (dotX.toRawBits().toLong() shl 32) or (dotY.toRawBits().toLong() and 0xffffffffL),
                    null,
                    120
                )
            } catch (e: Throwable) {
                Helpers.restoreDrawState(drawContext, savedSize)
                throw e
            }
            drawContext.canvas().restore()
            drawContext.setSize(savedSize)
        }
    }
}

/**
 * Draws the glow at alpha 0.22, then a SHADE ring on top at alpha 0.065. For radius 40, the ring
 * has radius 31.2 and stroke width 2.8.
 */
fun drawShadedGlow(scope: PaintScope, center: Long, radius: Float, color: Long) {
    drawGlow(scope, center, radius, color, 0.22f)
    PaintScope.drawCircleDefault(
        scope,
        ColorValue.copyAlpha(0.065f, ColorValue.SHADE),
        radius * 0.78f,
        center,
        StrokeStyle(radius * 0.07f, 0.0f, 0, 0, null, 30),
        104
    )
}

// from unnamed/ComposeUtils.kt, first-commit lines 1428-1534
fun drawDecorations(
    scope: PaintScope,
    spec: DecorationSpec
) {
    // Ordinal 0 draws nothing, ordinal 1 draws the full set below, and any other ordinal reaches
    // Failures.unmatchedBranch.
    val ordinal = spec.style.ordinal
    if (ordinal != 0) {
        if (ordinal == 1) {
            // x and y are the full width and height unpacked from scope.size(). Every center below
            // is a fraction of these, and every radius or size is a fraction of minSize. On a 400
            // by 800 area with minSize 400, the first glow sits at (112, 160) with radius 248.
            val x = Float.fromBits((scope.size() shr 32).toInt())
            val y = Float.fromBits((scope.size() and 0xffffffffL).toInt())
            val minSize = SizeOps.minDimension(scope.size())
            val primary = spec.primaryColor
            val accent = spec.accentColor
            drawGlow(
                scope,
                ((0.28f * x).toRawBits().toLong() shl 32) or ((0.2f * y).toRawBits().toLong() and 0xffffffffL),
                minSize * 0.62f, ColorValue.SHADE, 0.13f
            )
            drawShadedGlow(
                scope,
                ((0.74f * x).toRawBits().toLong() shl 32) or ((y * 0.13f).toRawBits().toLong() and 0xffffffffL),
                minSize * 0.085f, primary
            )
            drawShadedGlow(
                scope,
                ((0.13f * x).toRawBits().toLong() shl 32) or ((y * 0.55f).toRawBits().toLong() and 0xffffffffL),
                minSize * 0.055f, primary
            )
            // rightX is shared by the glow at 0.41 of the height and the largest cluster at 0.91,
            // so the two line up vertically.
            val rightX = 0.88f * x
            drawGlow(
                scope,
                (rightX.toRawBits().toLong() shl 32) or ((y * 0.41f).toRawBits().toLong() and 0xffffffffL),
                minSize * 0.045f, primary, 0.22f
            )
            drawGlow(
                scope,
                ((0.48f * x).toRawBits().toLong() shl 32) or ((0.08f * y).toRawBits().toLong() and 0xffffffffL),
                minSize * 0.032f, primary, 0.22f
            )
            // z turns on the core and dots for the largest cluster only; the two smaller clusters
            // always pass false.
            val z = minSize > scope.toPx(100.0f)
            val bottomY = 0.91f * y
            drawPetalCluster(
                scope,
                (rightX.toRawBits().toLong() shl 32) or (bottomY.toRawBits().toLong() and 0xffffffffL),
                minSize * 0.3f, 14.0f, primary, accent, 0.34f, z
            )
            drawPetalCluster(
                scope,
                ((0.16f * x).toRawBits().toLong() shl 32) or ((0.14f * y).toRawBits().toLong() and 0xffffffffL),
                minSize * 0.165f, -28.0f, primary, accent, 0.26f, false
            )
            drawPetalCluster(
                scope,
                ((x * 0.62f).toRawBits().toLong() shl 32) or ((0.3f * y).toRawBits().toLong() and 0xffffffffL),
                minSize * 0.1f, 42.0f, primary, accent, 0.21f, false
            )
            drawTintedPetal(
                scope,
                ((0.41f * x).toRawBits().toLong() shl 32) or ((0.61f * y).toRawBits().toLong() and 0xffffffffL),
                minSize * 0.075f, 202.0f, primary, 0.17f
            )
            drawTintedPetal(
                scope,
                ((0.78f * x).toRawBits().toLong() shl 32) or ((0.54f * y).toRawBits().toLong() and 0xffffffffL),
                minSize * 0.058f, 318.0f, primary, 0.14f
            )
            drawTintedPetal(
                scope,
                ((0.29f * x).toRawBits().toLong() shl 32) or ((0.85f * y).toRawBits().toLong() and 0xffffffffL),
                minSize * 0.066f, 146.0f, primary, 0.15f
            )
            drawTintedPetal(
                scope,
                ((x * 0.55f).toRawBits().toLong() shl 32) or ((y * 0.44f).toRawBits().toLong() and 0xffffffffL),
                minSize * 0.048f, 68.0f, primary, 0.11f
            )
            return
        }
        Failures.unmatchedBranch()
    }
}

/**
 * Compared with a cluster petal, this one is fuller (height 0.44 times size rather than 0.34), and
 * its gradient fades from alpha to 0.3 times alpha over 1.1 times size. It turns about center,
 * which is also its base point.
 */
fun drawTintedPetal(scope: PaintScope, center: Long, size: Float, rotation: Float, color: Long, alpha: Float) {
    val path = petalPath(
        Float.fromBits((center shr 32).toInt()),
        Float.fromBits((0xffffffffL and center).toInt()),
        size,
        0.44f * size
    )
    val drawContext = scope.drawContext()
    val savedSize = drawContext.currentSize()
    drawContext.canvas().save()
    try {
        (drawContext.transform as TransformRecord).rotate(rotation, center)
        val colors = listOf(
            ColorValue(ColorValue.copyAlpha(alpha, color)),
            ColorValue(ColorValue.copyAlpha(alpha * 0.3f, color))
        )
        PaintScope.drawPathDefault(scope, path, RadialBrush(colors, center, size * 1.1f), 0.0f, null, 60)
    } finally {
        Helpers.restoreDrawState(drawContext, savedSize)
    }
}
