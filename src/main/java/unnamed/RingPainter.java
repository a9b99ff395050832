/*
 * Draw callback run against a DrawScope, with every shape placed around the canvas midpoint and
 * sized from dp values converted through random.toPx. Each of the four parts is drawn only when
 * its progress or alpha value is positive, so all-zero values draw nothing. Rotated parts are
 * drawn inside a saved layer whose transform rotates around the center, and that layer is restored
 * afterwards even when drawing throws. colorA, colorB and colorC feed the sweep gradient. colorB
 * also colors the dashes and the center dot, and colorA the dots and the crosshair lines.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draws a sweep-gradient ring, six radial dashes, six dots and a crosshair around the center of the canvas.
 */
public final class RingPainter implements Function1 {
    public final LayoutModifier2 random;
    public final float sweepProgress;
    public final float innerAlpha;
    public final float spread;
    public final float arcAlpha;
    public final float arcSize;
    public final float outerAlpha;
    public final float outerSize;
    public final long colorA;
    public final long colorB;
    public final long colorC;

    public RingPainter(LayoutModifier2 random, float sweepProgress, float innerAlpha, float spread, float arcAlpha, float arcSize, float outerAlpha, float outerSize, long colorA, long colorB, long colorC) {
        this.random = random;
        this.sweepProgress = sweepProgress;
        this.innerAlpha = innerAlpha;
        this.spread = spread;
        this.arcAlpha = arcAlpha;
        this.arcSize = arcSize;
        this.outerAlpha = outerAlpha;
        this.outerSize = outerSize;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope scope = (DrawScope) obj;

        // Width and height are packed as two float bit patterns in one long, width in the high
        // half. Halving each gives the center, for example 400x300 becomes (200,150), repacked the
        // same way.
        float cx = Float.intBitsToFloat((int) (scope.getSize() >> 32)) / 2f;
        float cy = Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL)) / 2f;
        long center = (((long) Float.floatToRawIntBits(cx)) << 32) | (Float.floatToRawIntBits(cy) & 0xFFFFFFFFL);

        // 70 dp is the ring radius and 1.6 dp its stroke; both values are reused to place the
        // dashes and dots.
        float baseRadiusDp = this.random.toPx(70f);
        float ringStroke1Dp = this.random.toPx(1.6f);

        // sweepProgress is multiplied by 360 to get the sweep angle, so 0.25 draws a 90-degree arc
        // starting at the top.
        if (this.sweepProgress > 0f) {
            DrawLayer token = scope.beginLayer();
            long savedLayer = token.saveState();
            token.getCanvasState().save();
            try {
                // rotate so that the sweep starts at the top
                ((DrawTransform) token.transform).rotate(-90f, center);

                // The stops run C, B, A, B, C, so the gradient starts and ends on colorC with
                // colorA in the middle.
                List list = ListFactory.asList(new ColorValue[]{new ColorValue(this.colorC), new ColorValue(this.colorB), new ColorValue(this.colorA), new ColorValue(this.colorB), new ColorValue(this.colorC)});

                SweepParams brush = new SweepParams(center, list);

                // The arc's box is a square twice the radius wide, with its corner at the center
                // minus the radius on both axes. For example, center (200,150) and radius 70 px
                // give corner (130,80) and size 140.
                float d1 = Float.intBitsToFloat((int) (center >> 32)) - baseRadiusDp;
                float d2 = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) - baseRadiusDp;
                long topLeft = (((long) Float.floatToRawIntBits(d1)) << 32) | (Float.floatToRawIntBits(d2) & 0xFFFFFFFFL);
                float sz = baseRadiusDp * 2f;
                long size = (((long) Float.floatToRawIntBits(sz)) << 32) | (Float.floatToRawIntBits(sz) & 0xFFFFFFFFL);
                DrawScope.drawSweepArc(scope, brush, 0f, sweepProgress * 360f, topLeft, size, 0f, new StrokeStyle(ringStroke1Dp, 0f, 1, 0, null, 26), 832);
            } finally {
                // Restoring in finally keeps the rotation from leaking into the later parts
                // whether or not the arc drew.
                StringBuilders.restoreLayer(token, savedLayer);
            }
        }

        if (this.innerAlpha > 0f) {
            // Dash length is 11 dp times spread, so spread 0 gives zero-length dashes and 2
            // doubles them.
            float dashSpreadDp = this.random.toPx(11f) * this.spread;
            float dashStroke2Dp = this.random.toPx(1.4f);
            // Six dashes at 0, 60, …, 300 degrees, each in its own saved layer so the rotations do
            // not accumulate.
            for (int i = 0; i < 6; i++) {
                float angle = i * 60f;
                DrawLayer token = scope.beginLayer();
                long savedLayer = token.saveState();
                token.getCanvasState().save();
                try {
                    // apply rotation for this dash around center
                    ((DrawTransform) token.transform).rotate(angle, center);
                    // each dash is a line pointing outwards from the top of the rotated frame
                    long dashColor = ColorValue.withAlpha(this.innerAlpha, this.colorB);
                    // Each dash runs along the y axis from just inside the ring toward the center.
                    // For example, cy 150, radius 70, stroke 1.6 and dash length 11 give y 81.6 to
                    // 92.6.
                    long dashCenter = (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) - baseRadiusDp + ringStroke1Dp) & 0xFFFFFFFFL);
                    long dashEnd = (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) - baseRadiusDp + ringStroke1Dp + dashSpreadDp) & 0xFFFFFFFFL);
                    DrawScope.drawRing(scope, dashColor, dashCenter, dashEnd, dashStroke2Dp, 480);
                } catch (Throwable t) {
                    StringBuilders.restoreLayer(token, savedLayer);
                    throw t;
                }
                token.getCanvasState().restore();
                token.restoreTo(savedLayer);
            }
        }

        if (this.arcAlpha > 0f) {
            // Dots sit 9 dp outside the ring radius, and their size is 2.25 dp scaled by arcSize.
            float dotSize = this.random.toPx(2.25f) * this.arcSize;
            float arcRadius = this.random.toPx(9f) + baseRadiusDp;
            for (int i = 0; i < 6; i++) {
                // The 30-degree offset puts each dot halfway between two dashes, at 30, 90, …, 330
                // degrees.
                float angle = i * 60f + 30f;
                DrawLayer token = scope.beginLayer();
                long savedLayer = token.saveState();
                token.getCanvasState().save();
                try {
                    ((DrawTransform) token.transform).rotate(angle, center);
                    // draw dot at top of rotated frame
                    long dotColor = ColorValue.withAlpha(this.arcAlpha, this.colorA);
                    long dotCenter = (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) - arcRadius) & 0xFFFFFFFFL);
                    DrawScope.drawDot(scope, dotColor, dotSize, dotCenter, null, 120);
                } catch (Throwable t) {
                    StringBuilders.restoreLayer(token, savedLayer);
                    throw t;
                }
                token.getCanvasState().restore();
                token.restoreTo(savedLayer);
            }
        }

        // Both outerAlpha and outerSize must be positive. Each crosshair arm reaches 23 dp times
        // outerSize on either side of the center.
        if (this.outerAlpha > 0f && this.outerSize > 0f) {
            float lineLengthDp = this.random.toPx(23f) * this.outerSize;

            // The lines use colorA at 85% of outerAlpha and fade to transparent at both ends
            // through a three-stop gradient.
            long clrDark = ColorValue.withAlpha(this.outerAlpha * 0.85f, this.colorA);
            Gradient horizontalBrush = SettingsProvider.linearGradient(
                    ListFactory.asList(new ColorValue[]{new ColorValue(ColorValue.transparent), new ColorValue(clrDark), new ColorValue(ColorValue.transparent)}),
                    Float.intBitsToFloat((int) (center >> 32)) - lineLengthDp, Float.intBitsToFloat((int) (center >> 32)) + lineLengthDp, 8);

            // The horizontal line spans cx minus to cx plus the arm length at the center's y and
            // is 1 dp thick. Its gradient range uses the same x bounds, so the fade ends where the
            // line ends.
            DrawScope.drawGradientRect(scope, horizontalBrush,
                    (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) - lineLengthDp)) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (center & 0xFFFFFFFFL))) & 0xFFFFFFFFL),
                    (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) + lineLengthDp)) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (center & 0xFFFFFFFFL))) & 0xFFFFFFFFL),
                    this.random.toPx(1f), 0f, 496);

            // vertical brush
            Gradient verticalBrush = SettingsProvider.horizontalGradient(
                    ListFactory.asList(new ColorValue[]{new ColorValue(ColorValue.transparent), new ColorValue(clrDark), new ColorValue(ColorValue.transparent)}),
                    Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) - lineLengthDp, Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) + lineLengthDp, 8);

            // The vertical line mirrors the horizontal one along y, and its gradient range matches
            // its y bounds.
            DrawScope.drawGradientRect(scope, verticalBrush,
                    (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) - lineLengthDp) & 0xFFFFFFFFL),
                    (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) + lineLengthDp) & 0xFFFFFFFFL),
                    this.random.toPx(1f), 0f, 496);

            // small dot at center
            long outerDotColor = ColorValue.withAlpha(this.outerAlpha, this.colorB);
            // The center dot uses colorB at full outerAlpha, with a size of 2.5 dp scaled by
            // outerSize.
            DrawScope.drawDot(scope, outerDotColor, this.random.toPx(2.5f) * this.outerSize, center, null, 120);
        }

        return Unit.INSTANCE;
    }
}
