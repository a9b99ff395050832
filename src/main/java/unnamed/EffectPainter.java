/*
 * Bundles several drawing and layer-setup callbacks into one Function1, with the branch picked by
 * the caseIndex fixed at construction. Cases 0 to 2 draw on a tw0 scope from EditorState values
 * read at each call. Case 0 draws a ring, arc, trail and ticks around a focus point plus a pulsing
 * disc at the canvas center. Case 1 draws a ring with a 268-degree gradient arc. Case 2 draws a
 * dim cut around a zoomable rounded box with a moving shine on its outline. Cases 3 and above pass
 * valueSource, or a brush made from it, to setters on an n63.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectPainter implements Function1 {
    /**
     * Selects the branch of invoke and is set once in the constructor. Indices 0 to 11 have their
     * own branches, and any other value takes the default branch, which matches cases 4 to 6.
     */
    public final int caseIndex;
    /**
     * Read on every invoke rather than cached, so each call sees its current value. Every branch
     * except 3 and 7 to 9 casts the value to Number.
     */
    public final il3 valueSource;

    public EffectPainter(il3 valueSource, int caseIndex) {
        this.caseIndex = caseIndex;
        this.valueSource = valueSource;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.caseIndex) {
            case 0:
                {
                    il3 valueSource = this.valueSource;
                    tw0 scope = (tw0) o;
                    // Progress goes through r03.k with limits 0 and 1. At or below 0.001 the whole
                    // branch draws nothing.
                    float progress = r03.k(EditorState.pulseProgress.h(), 0.0F, 1.0F);
                    if (!(progress <= 0.001F)) {
                        float xFraction = EditorState.focusX.h();
                        // scope.d() carries two floats, x in the high and y in the low 32 bits.
                        // The focus is that size times the EditorState fractions, so a width of
                        // 1000 with fraction 0.3 puts focusX at 300.
                        float focusX = Float.intBitsToFloat((int) (scope.d() >> 32)) * xFraction;
                        float yFraction = EditorState.focusY.h();
                        float focusY = Float.intBitsToFloat((int) (scope.d() & 0xffffffffL)) * yFraction;
                        float intensity = EditorState.intensity.h();
                        // The 1.1 exponent bends intensity slightly downwards: 0.5 becomes about
                        // 0.467, while 0 and 1 stay unchanged.
                        float curvedIntensity = (float) Math.pow(intensity, 1.100000023841858);
                        float centerX = Float.intBitsToFloat((int) (scope.d() >> 32)) / 2.0F;
                        float centerY = Float.intBitsToFloat((int) (scope.d() & 0xffffffffL)) / 2.0F;
                        // Offsets are packed with x in the high and y in the low 32 bits.
                        long center = (long) Float.floatToRawIntBits(centerX) << 32
                                | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                        long focus = (long) Float.floatToRawIntBits(focusX) << 32
                                | Float.floatToRawIntBits(focusY) & 0xffffffffL;
                        // The radial fill, the two outer halo rings and the full-weight inner dot
                        // tint only appear from intensity 0.86 up.
                        boolean overdrive = intensity >= 0.86F;
                        // approach is a quintic ease-out over the first 72% of progress. With
                        // progress 0.36 the ratio is 0.5 and the rest is 0.5, so approach is 1 −
                        // 0.5^5 = 0.96875.
                        float approachRest = 1.0F - r03.k(r03.k(progress / 0.72F, 0.0F, 1.0F), 0.0F, 1.0F);
                        float approach = 1.0F - approachRest * approachRest * approachRest * approachRest * approachRest;
                        // settle uses the same ease-out but starts at progress 0.26 and ends at
                        // 1.0. Progress 0.36 gives 0.1 / 0.74 ≈ 0.135 and a rest of 0.865, so
                        // settle ≈ 0.52.
                        float settleRest = 1.0F - r03.k(r03.k((progress - 0.26F) / 0.74F, 0.0F, 1.0F), 0.0F, 1.0F);
                        float settle = 1.0F - settleRest * settleRest * settleRest * settleRest * settleRest;
                        // pulse is one sine hump over progress 0.6192 to 0.9192. It peaks at 1
                        // when progress is 0.7692 and is 0 outside that window.
                        float pulse = (float) Math.sin((float) (r03.k(r03.k((progress - 0.61920005F) / 0.3F, 0.0F, 1.0F),
                                0.0F, 1.0F) * 3.141592653589793));
                        // Higher intensity shrinks the ring. At value 0.5 the size passed to f0 is
                        // 64 at intensity 0 and 38 at intensity 1, and the radius is half the
                        // result. Value 1 adds 1.6% and value 0 removes 1.6%.
                        float ringRadius = scope.f0(((((Number) valueSource.getValue()).floatValue() - 0.5F) * 0.016F * 2.0F
                                + 1.0F) * (64.0F - 26.0F * curvedIntensity)) / 2.0F;
                        float ringWidth = scope.f0(curvedIntensity * 1.0F + 2.2F);
                        float dotRadius = scope.f0(4.16F);
                        // radius is blended from ringRadius and dotRadius by settle through
                        // AudioSourceState.lerp, and every later shape in this case is sized from
                        // it.
                        float radius = AudioSourceState.lerp(ringRadius, dotRadius, settle, dotRadius);
                        float unsettled = 1.0F - settle;
                        // The dot fades quadratically as settle grows: settle 0.5 leaves 0.25 ×
                        // 0.95 ≈ 0.24 alpha. The dot is skipped once its alpha falls to 0.02.
                        float dotAlpha = unsettled * unsettled * 0.95F;
                        float dotSize = (1.0F - settle * 0.55F) * dotRadius;
                        // The arc stroke grows with settle from zero to the full ring width, and
                        // the arc is not drawn while this width is 0.3 or less.
                        float arcWidth = ringWidth * settle;
                        // Stronger intensity makes the trail fainter: trailAlpha is 0.62 at
                        // intensity 0 and 0.124 at intensity 1.
                        float trailAlpha = r03.k((1.0F - 0.8F * intensity) * 0.62F, 0.0F, 1.0F);
                        // Trail from the screen center towards the focus point.
                        if (trailAlpha > 0.02F && approach > 0.01F) {
                            float fromX = Float.intBitsToFloat((int) (center >> 32));
                            int focusXBits = (int) (focus >> 32);
                            // dx and dy point from the focus towards the canvas center, so the
                            // segments laid out from the focus along this direction head towards
                            // the center.
                            float dx = fromX - Float.intBitsToFloat(focusXBits);
                            float fromY = Float.intBitsToFloat((int) (center & 0xffffffffL));
                            int focusYBits = (int) (focus & 0xffffffffL);
                            float dy = fromY - Float.intBitsToFloat(focusYBits);
                            float distance = (float) Math.hypot(dx, dy);
                            // A distance of 2 or less skips the trail, which also keeps the
                            // division below away from a tiny divisor.
                            if (distance > 2.0F) {
                                float dirX = dx / distance;
                                float dirY = dy / distance;
                                float trailStart = scope.f0(2.0F) + radius;
                                // reach is blended by approach through AudioSourceState.lerp, and
                                // the check below keeps the trail no longer than the full
                                // focus-to-center distance.
                                float reach = AudioSourceState.lerp(distance, trailStart, approach, trailStart);
                                if (!(reach > distance)) {
                                    distance = reach;
                                }
                                // The trail is drawn only when it extends past the ring radius
                                // plus f0(2).
                                if (distance > trailStart) {
                                    int segment = 0;
                                    // Five equal segments cover trailStart to distance. segment is
                                    // incremented mid-loop, so startFraction and endFraction are
                                    // i/5 and (i+1)/5.
                                    while (segment < 5) {
                                        float span = distance - trailStart;
                                        float startFraction = segment / 5.0F;
                                        float segmentStart = span * startFraction + trailStart;
                                        segment++;
                                        float endFraction = segment / 5.0F;
                                        float segmentEnd = span * endFraction + trailStart;
                                        // Alpha rises along the trail, from 0.48 × trailAlpha on
                                        // the first segment (0.2 × 0.65 + 0.35) to the full
                                        // trailAlpha on the last. Stroke widths go from f0(1.1) to
                                        // f0(1.82).
                                        long color = of0.c(trailAlpha * (endFraction * 0.65F + 0.35F), ColorPalette.paletteBase);
                                        float startX = dirX * segmentStart + Float.intBitsToFloat(focusXBits);
                                        float startY = segmentStart * dirY + Float.intBitsToFloat(focusYBits);
                                        long start = (long) Float.floatToRawIntBits(startX) << 32
                                                | Float.floatToRawIntBits(startY) & 0xffffffffL;
                                        float endX = dirX * segmentEnd + Float.intBitsToFloat(focusXBits);
                                        float endY = segmentEnd * dirY + Float.intBitsToFloat(focusYBits);
                                        tw0.h0(scope, color, start,
                                                (long) Float.floatToRawIntBits(endX) << 32
                                                | Float.floatToRawIntBits(endY) & 0xffffffffL,
                                                scope.f0(startFraction * 0.9F + 1.1F), 480);
                                    }
                                    // A head dot marks the far end of the trail while approach is
                                    // under 0.995 and vanishes after that.
                                    if (approach < 0.995F) {
                                        long color = of0.c(trailAlpha * 0.9F, ColorPalette.paletteBase);
                                        float headRadius = scope.f0(2.4F);
                                        float headX = dirX * distance + Float.intBitsToFloat(focusXBits);
                                        float headY = dirY * distance + Float.intBitsToFloat(focusYBits);
                                        tw0.n0(scope, color, headRadius,
                                                (long) Float.floatToRawIntBits(headX) << 32
                                                | Float.floatToRawIntBits(headY) & 0xffffffffL, null, 120);
                                    }
                                }
                            }
                        }
                        // A faint circle at the focus with alpha 0.22 × settle, drawn only once
                        // settle passes 0.02.
                        if (settle > 0.02F) {
                            tw0.n0(scope, of0.c(0.22F * settle, of0.e), radius, focus,
                                    new um3(scope.f0(1.0F), 0.0F, 0, 0, null, 30), 104);
                        }
                        // overdriveLevel maps intensity 0.86 to 1.0 onto 0 to 1, so 0.93 gives
                        // 0.5. The three stops go from of0.h to the palette base at 2% and then 7%
                        // of that level.
                        if (overdrive && settle > 0.5F) {
                            of0[] colors = new of0[3];
                            float overdriveLevel = r03.k((intensity - 0.86F) / 0.13999999F, 0.0F, 1.0F);
                            long clear = of0.h;
                            colors[0] = new of0(clear);
                            long base = ColorPalette.paletteBase;
                            long faint = of0.c(overdriveLevel * 0.02F, base);
                            colors[1] = new of0(faint);
                            long edge = of0.c(overdriveLevel * 0.07F, base);
                            colors[2] = new of0(edge);
                            List list = u31.R(colors);
                            tw0.i(scope, new o03(list, focus, radius), radius, focus, null, 120);
                        }
                        if (arcWidth > 0.3F) {
                            of0[] colors = new of0[5];
                            long accent = of0.c(0.62F, of0.e);
                            long base = ColorPalette.paletteBase;
                            long mixed = nq1.R(accent, base, intensity);
                            long light = ColorPalette.paletteLight;
                            colors[0] = new of0(light);
                            // The arc widens with intensity: 180 degrees at curvedIntensity 0, 270
                            // at 0.5 and a full 360 at 1. At 270 degrees the start angle is −225.
                            float sweep = curvedIntensity * 180.0F + 180.0F;
                            colors[1] = new of0(mixed);
                            colors[2] = new of0(base);
                            colors[3] = new of0(mixed);
                            colors[4] = new of0(light);
                            // The stops are mirrored as light, mixed, base, mixed, light, and op3
                            // receives the focus point together with them.
                            List list = u31.R(colors);
                            op3 brush = new op3(focus, list);
                            float left = Float.intBitsToFloat((int) (focus >> 32)) - radius;
                            float top = Float.intBitsToFloat((int) (focus & 0xffffffffL)) - radius;
                            long leftBits = Float.floatToRawIntBits(left);
                            // topLeft and a square size of side diameter give the arc's bounding
                            // box around the focus.
                            long topLeft = Float.floatToRawIntBits(top) & 0xffffffffL | leftBits << 32;
                            float diameter = radius * 2.0F;
                            // Arc is centered on the top of the ring.
                            tw0.G0(scope, brush, -90.0F - sweep / 2.0F, sweep, topLeft,
                                    (long) Float.floatToRawIntBits(diameter) << 32
                                    | Float.floatToRawIntBits(diameter) & 0xffffffffL, settle,
                                    new um3(arcWidth, 0.0F, 1, 0, null, 26), 768);
                        }
                        if (dotAlpha > 0.02F) {
                            long base = ColorPalette.paletteBase;
                            tw0.n0(scope, of0.c(dotAlpha * 0.16F, base), dotSize * 2.1F, focus, null, 120);
                            tw0.n0(scope, of0.c(dotAlpha, base), dotSize, focus, null, 120);
                        }
                        // Ticks fade in over settle 0.6 to 1, with alpha rising linearly from 0 to
                        // curvedIntensity × 0.34 + 0.28. Settle 0.8 gives half of that value.
                        if (settle > 0.6F) {
                            float tickLength = scope.f0(3.5F);
                            float tickAlpha = (settle - 0.6F) / 0.4F * (curvedIntensity * 0.34F + 0.28F);
                            // Four ticks at right angles inside the ring.
                            for (int tick = 0; tick < 4; tick++) {
                                // The tick angles are 0, π/2, π and 3π/2.
                                double angle = tick * 1.5707964F;
                                float cos = (float) Math.cos(angle);
                                float sin = (float) Math.sin(angle);
                                // Each tick starts f0(2.5) inside the ring's inner edge (radius
                                // minus half the ring width) and runs inwards for tickLength.
                                float outer = radius - ringWidth * 0.5F - scope.f0(2.5F);
                                long color = of0.c(tickAlpha, ColorPalette.paletteBase);
                                int focusXBits = (int) (focus >> 32);
                                float outerX = cos * outer + Float.intBitsToFloat(focusXBits);
                                int focusYBits = (int) (focus & 0xffffffffL);
                                float outerY = sin * outer + Float.intBitsToFloat(focusYBits);
                                int outerXBits = Float.floatToRawIntBits(outerX);
                                int outerYBits = Float.floatToRawIntBits(outerY);
                                float focusXValue = Float.intBitsToFloat(focusXBits);
                                float inner = outer - tickLength;
                                float innerY = sin * inner + Float.intBitsToFloat(focusYBits);
                                tw0.h0(scope, color, (long) outerXBits << 32 | outerYBits & 0xffffffffL,
                                        (long) Float.floatToRawIntBits(cos * inner + focusXValue) << 32
                                        | Float.floatToRawIntBits(innerY) & 0xffffffffL, scope.f0(1.2F), 480);
                            }
                        }
                        // Two halo rings sit at radius + f0(3) and radius + f0(6.5), and both fade
                        // with overdriveLevel and with settle.
                        if (overdrive) {
                            float overdriveLevel = r03.k((intensity - 0.86F) / 0.13999999F, 0.0F, 1.0F);
                            long base = ColorPalette.paletteBase;
                            tw0.n0(scope, of0.c(0.1F * overdriveLevel * settle, base), scope.f0(3.0F) + radius, focus,
                                    new um3(scope.f0(2.0F), 0.0F, 0, 0, null, 30), 104);
                            tw0.n0(scope, of0.c(overdriveLevel * 0.05F * settle, base), scope.f0(6.5F) + radius, focus,
                                    new um3(scope.f0(2.0F), 0.0F, 0, 0, null, 30), 104);
                        }
                        // pulseScale enlarges the core by up to 30% at the pulse peak. The core is
                        // drawn at the canvas center, not at the focus.
                        float pulseScale = 0.3F * pulse + 1.0F;
                        float coreRadius = scope.f0(9.299999F) * pulseScale;
                        // The first disc is f0(1.5) larger than the core and uses of0.b at 28%
                        // alpha.
                        tw0.n0(scope, of0.c(0.28F, of0.b), scope.f0(1.5F) + coreRadius, center, null, 120);
                        long accent = of0.e;
                        long ringColor = of0.c(0.55F, accent);
                        long base = ColorPalette.paletteBase;
                        // The ring stroke widens from f0(1) to f0(1.6) with pulse, and pulse is
                        // also the weight given to nq1.R for the ring's color.
                        tw0.n0(scope, nq1.R(ringColor, base, r03.k(pulse, 0.0F, 1.0F)), coreRadius, center,
                                new um3(scope.f0(pulse * 0.6F + 1.0F), 0.0F, 0, 0, null, 30), 104);
                        // The inner dot's nq1.R weight is at least pulse. Overdrive raises it to
                        // 1; otherwise it is half the intensity.
                        tw0.n0(scope, nq1.R(accent, base, Math.max(pulse, overdrive ? 1.0F : intensity * 0.5F)),
                                scope.f0(3.6000001F) * pulseScale, center, null, 120);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    il3 valueSource = this.valueSource;
                    tw0 scope = (tw0) o;
                    float strokeWidth = scope.f0(3.0F);
                    // diameter leaves room for the stroke. The arc box starts at half the stroke
                    // and spans diameter, so the stroke's outer edge ends at gh3.c of the size.
                    float diameter = gh3.c(scope.d()) - strokeWidth;
                    float centerX = Float.intBitsToFloat((int) (scope.d() >> 32)) / 2.0F;
                    float centerY = Float.intBitsToFloat((int) (scope.d() & 0xffffffffL)) / 2.0F;
                    long center = (long) Float.floatToRawIntBits(centerX) << 32
                            | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                    long accent = of0.e;
                    // A thin accent circle at 20% alpha with radius diameter / 2.
                    tw0.n0(scope, of0.c(0.2F, accent), diameter / 2.0F, 0L,
                            new um3(scope.f0(1.0F), 0.0F, 0, 0, null, 30), 108);
                    of0[] colors = new of0[4];
                    long light = ColorPalette.paletteLight;
                    colors[0] = new of0(light);
                    long base = ColorPalette.paletteBase;
                    colors[1] = new of0(base);
                    colors[2] = new of0(base);
                    colors[3] = new of0(light);
                    List list = u31.R(colors);
                    op3 brush = new op3(center, list);
                    // The start angle is read from valueSource on each call, so changing the value
                    // rotates the 268-degree arc and leaves 92 degrees open.
                    float startAngle = ((Number) valueSource.getValue()).floatValue();
                    float inset = strokeWidth / 2.0F;
                    tw0.G0(scope, brush, startAngle, 268.0F,
                            (long) Float.floatToRawIntBits(inset) << 32 | Float.floatToRawIntBits(inset) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(diameter) << 32
                            | Float.floatToRawIntBits(diameter) & 0xffffffffL, 0.0F,
                            new um3(strokeWidth, 0.0F, 1, 0, null, 26), 832);
                    // An f0(6) accent disc is drawn last, on top of the arc.
                    tw0.n0(scope, accent, scope.f0(6.0F), 0L, null, 124);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    il3 valueSource = this.valueSource;
                    tw0 scope = (tw0) o;
                    Unit result = Unit.INSTANCE;
                    EditorState state = EditorState.INSTANCE;
                    // dimAlpha, the focus rectangle, selectionProgress and zoomProgress are read
                    // once here and used for the rest of this case.
                    float dimAlpha = EditorState.dimAlpha.h();
                    RectF rect = EditorState.focusRect();
                    float selection = EditorState.selectionProgress.h();
                    float zoom = EditorState.zoomProgress.h();
                    // Without a focus rectangle only a full dim is drawn, and only when dimAlpha
                    // exceeds 0.01.
                    if (rect == null) {
                        if (dimAlpha > 0.01F) {
                            tw0.i0(scope, of0.c(dimAlpha, of0.b), 0L, 0L, 0.0F, 126);
                        }
                    } else {
                        float targetWidth = EditorState.targetWidth;
                        float width = rect.width();
                        // scale blends from 1 at zoom 0 to targetWidth / width at zoom 1. Width
                        // 200, targetWidth 400 and zoom 0.5 give (2 − 1) × 0.5 + 1 = 1.5. Widths
                        // under 0.01 are raised to 0.01 so the division stays finite.
                        float scale = (targetWidth / (width < 0.01F ? 0.01F : width) - 1.0F) * zoom + 1.0F;
                        float centerX = rect.centerX();
                        float centerY = rect.centerY();
                        // Each edge is mapped separately through CropComposer.shineOffsetX or
                        // shineOffsetY with the same scale, center and zoom, which gives the box
                        // in drawn coordinates.
                        float mappedLeft = CropComposer.shineOffsetX(scale, centerX, zoom, scope, rect.left);
                        float mappedTop = CropComposer.shineOffsetY(scale, centerY, zoom, scope, rect.top);
                        float mappedRight = CropComposer.shineOffsetX(scale, centerX, zoom, scope, rect.right);
                        float mappedBottom = CropComposer.shineOffsetY(scale, centerY, zoom, scope, rect.bottom);
                        float midX = (mappedLeft + mappedRight) / 2.0F;
                        float midY = (mappedTop + mappedBottom) / 2.0F;
                        // While zooming the box is shown at full size; otherwise its size follows
                        // selection.
                        float expand;
                        if (zoom > 0.001F) {
                            expand = 1.0F;
                        } else {
                            expand = selection;
                        }
                        float minHalf = scope.f0(7.0F);
                        // At expand 0 the box is a square with half-size f0(7), and at 1 it
                        // matches the mapped rectangle. A mapped half-width of 50 with minHalf 7
                        // and expand 0.5 gives 28.5.
                        float halfWidth = ((mappedRight - mappedLeft) / 2.0F - minHalf) * expand + minHalf;
                        float halfHeight = ((mappedBottom - mappedTop) / 2.0F - minHalf) * expand + minHalf;
                        float left = midX - halfWidth;
                        float top = midY - halfHeight;
                        float right = midX + halfWidth;
                        float bottom = midY + halfHeight;
                        float cornerBase = scope.f0(10.0F);
                        float unzoom = 1.0F - zoom;
                        // Corners flatten as zoom rises, and the check below keeps the radius at
                        // zero should zoom exceed 1.
                        float cornerRadius = cornerBase * unzoom;
                        if (cornerRadius < 0.0F) {
                            cornerRadius = 0.0F;
                        }
                        if (dimAlpha > 0.01F) {
                            // Even-odd fill cuts the focus box out of the full-screen dim.
                            qb dimPath = tb.a();
                            dimPath.l(1);
                            qb.b(dimPath,
                                    new k33(0.0F, 0.0F, Float.intBitsToFloat((int) (scope.d() >> 32)),
                                    Float.intBitsToFloat((int) (scope.d() & 0xffffffffL))));
                            qb.c(dimPath,
                                    gz2.a(left, top, right, bottom,
                                    (long) Float.floatToRawIntBits(cornerRadius) << 32
                                    | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL));
                            // The of0.b fill at dimAlpha covers everything except the box.
                            tw0.U(scope, dimPath, of0.c(dimAlpha, of0.b), null, 60);
                        }
                        float tap = EditorState.tapPulse.h();
                        // The tap ripple shows only while selection is below 0.9, and its alpha
                        // shrinks as selection grows.
                        if (tap > 0.001F && selection < 0.9F) {
                            // wave is one sine hump over tap 0 to 1. swell then moves the ripple
                            // radius between 0.75 and 1.3 times minHalf and adds up to 0.55 alpha.
                            float wave = (float) Math.sin((float) (r03.k(tap, 0.0F, 1.0F) * 3.141592653589793));
                            long accent = of0.e;
                            float swell = wave * 0.55F;
                            tw0.n0(scope, of0.c((1.0F - selection) * (0.45F + swell), accent), (swell + 0.75F) * minHalf,
                                    (long) Float.floatToRawIntBits(midX) << 32 | Float.floatToRawIntBits(midY) & 0xffffffffL,
                                    null, 120);
                        }
                        float shineAlpha;
                        // While zooming, the shine stays full until zoom 0.88 and fades to zero at
                        // zoom 1. Otherwise it is full from selection 0.18 onwards.
                        if (zoom > 0.001F) {
                            shineAlpha = r03.k(unzoom / 0.120000005F, 0.0F, 1.0F);
                        } else {
                            shineAlpha = r03.k(selection / 0.18F, 0.0F, 1.0F);
                        }
                        if (shineAlpha > 0.02F) {
                            float boxWidth = right - left;
                            float boxHeight = bottom - top;
                            // Corner passes through r03.k with 0 and half the shorter side as
                            // limits, so on a thin box the opposite arcs are sized to fit.
                            float corner = r03.k(cornerRadius, 0.0F, Math.min(boxWidth, boxHeight) / 2.0F);
                            float topMid = (left + right) / 2.0F;
                            // Rounded outline starting and ending at the middle of the top edge.
                            qb outline = tb.a();
                            // outlinePath is outline.a, the android Path that arcTo and
                            // PathMeasure work on directly.
                            Path outlinePath = outline.a;
                            outline.h(topMid, top);
                            outline.g(right - corner, top);
                            if (corner > 0.0F) {
                                float cornerSize = 2.0F * corner;
                                float arcLeft = right - cornerSize;
                                float arcBottom = top + cornerSize;
                                // outline.b is a RectF created on first need and reused for all
                                // four corners. Each arc is appended before the next set call
                                // overwrites the rectangle.
                                if (outline.b == null) {
                                    outline.b = new RectF();
                                }
                                RectF arcRect = outline.b;
                                arcRect.set(arcLeft, top, right, arcBottom);
                                RectF arcOval = outline.b;
                                // arcTo with forceMoveTo false joins the arc to the previous point
                                // with a line. The span from −90 to 0 degrees is the top-right
                                // quarter.
                                outlinePath.arcTo(arcOval, -90.0F, 90.0F, false);
                            }
                            outline.g(right, bottom - corner);
                            if (corner > 0.0F) {
                                float cornerSize = 2.0F * corner;
                                float arcLeft = right - cornerSize;
                                float arcTop = bottom - cornerSize;
                                if (outline.b == null) {
                                    outline.b = new RectF();
                                }
                                RectF arcRect = outline.b;
                                arcRect.set(arcLeft, arcTop, right, bottom);
                                RectF arcOval = outline.b;
                                // The span from 0 to 90 degrees is the bottom-right quarter.
                                outlinePath.arcTo(arcOval, 0.0F, 90.0F, false);
                            }
                            outline.g(left + corner, bottom);
                            if (corner > 0.0F) {
                                float cornerSize = 2.0F * corner;
                                float arcTop = bottom - cornerSize;
                                float arcRight = left + cornerSize;
                                if (outline.b == null) {
                                    outline.b = new RectF();
                                }
                                RectF arcRect = outline.b;
                                arcRect.set(left, arcTop, arcRight, bottom);
                                RectF arcOval = outline.b;
                                // The span from 90 to 180 degrees is the bottom-left quarter.
                                outlinePath.arcTo(arcOval, 90.0F, 90.0F, false);
                            }
                            outline.g(left, top + corner);
                            if (corner > 0.0F) {
                                float cornerSize = 2.0F * corner;
                                float arcRight = left + cornerSize;
                                float arcBottom = top + cornerSize;
                                if (outline.b == null) {
                                    outline.b = new RectF();
                                }
                                RectF arcRect = outline.b;
                                arcRect.set(left, top, arcRight, arcBottom);
                                RectF arcOval = outline.b;
                                // The span from 180 to 270 degrees is the top-left quarter, ending
                                // on the top edge.
                                outlinePath.arcTo(arcOval, 180.0F, 90.0F, false);
                            }
                            outline.g(topMid, top);
                            PathMeasure measure = new PathMeasure();
                            // forceClosed is false, so the length covers the traced contour, whose
                            // last step already returns to topMid.
                            measure.setPath(outline.a, false);
                            float length = measure.getLength();
                            float reveal;
                            if (zoom > 0.001F) {
                                reveal = 1.0F;
                            } else {
                                // While zooming the whole outline is shown; otherwise selection
                                // sets the revealed fraction.
                                reveal = r03.k(selection, 0.0F, 1.0F);
                            }
                            float perimeter = boxWidth + boxHeight;
                            // shift slides the gradient along the diagonal: value 0 gives −0.5 ×
                            // perimeter and value 1 gives 1.5 × perimeter, where perimeter here is
                            // width plus height.
                            float shift = (((Number) valueSource.getValue()).floatValue() * 2.0F - 0.5F) * perimeter;
                            of0[] colors = new of0[5];
                            long light = ColorPalette.paletteLight;
                            long lightStop = of0.c(shineAlpha, light);
                            colors[0] = new of0(lightStop);
                            long base = ColorPalette.paletteBase;
                            long baseStop = of0.c(shineAlpha, base);
                            colors[1] = new of0(baseStop);
                            long highlightStop = of0.c(shineAlpha, nq1.f(4294964188L));
                            colors[2] = new of0(highlightStop);
                            long baseStop2 = of0.c(shineAlpha, base);
                            colors[3] = new of0(baseStop2);
                            long lightStop2 = of0.c(shineAlpha, light);
                            colors[4] = new of0(lightStop2);
                            List list = u31.R(colors);
                            float gradientX = left + shift;
                            float halfPerimeter = perimeter * 0.5F;
                            float gradientY = top + shift;
                            // The gradient runs from the shifted top-left minus half the perimeter
                            // on both axes up to the shifted top-left itself.
                            long gradientStart = (long) Float.floatToRawIntBits(gradientX - halfPerimeter) << 32
                                    | Float.floatToRawIntBits(gradientY - halfPerimeter) & 0xffffffffL;
                            long gradientEnd = (long) Float.floatToRawIntBits(gradientX) << 32
                                    | Float.floatToRawIntBits(gradientY) & 0xffffffffL;
                            k12 gradient;
                            gradient = new k12(list, null, gradientStart, gradientEnd);
                            um3 coreStroke = new um3(scope.f0(2.0F), 0.0F, 1, 0, null, 26);
                            um3 glowStroke = new um3(scope.f0(3.4F), 0.0F, 0, 0, null, 30);
                            // At full reveal the closed outline is drawn with a single
                            // CropComposer.drawShine call.
                            if (reveal >= 0.999F) {
                                CropComposer.drawShine(scope, shineAlpha, glowStroke, gradient, coreStroke, outline);
                            } else if (length > 1.0F && reveal > 0.001F) {
                                // Partial reveal grows from both ends of the outline.
                                float halfSegment = 0.5F * length * reveal;
                                qb head = tb.a();
                                // With startWithMoveTo true, each piece begins with its own move,
                                // so head and tail are separate paths.
                                measure.getSegment(0.0F, halfSegment, head.a, true);
                                CropComposer.drawShine(scope, shineAlpha, glowStroke, gradient, coreStroke, head);
                                qb tail = tb.a();
                                measure.getSegment(length - halfSegment, length, tail.a, true);
                                CropComposer.drawShine(scope, shineAlpha, glowStroke, gradient, coreStroke, tail);
                            }
                        }
                        // The center accent dot shows only before zooming, fades as selection
                        // grows and is hidden from selection 0.95.
                        if (zoom <= 0.001F && selection < 0.95F) {
                            long accent = of0.e;
                            tw0.n0(scope, of0.c(r03.k(1.0F - selection, 0.0F, 1.0F), accent), scope.f0(6.0F),
                                    (long) Float.floatToRawIntBits(midX) << 32 | Float.floatToRawIntBits(midY) & 0xffffffffL,
                                    null, 120);
                        }
                    }
                    return result;
                }
            // Cases 3 and 7 to 9 convert valueSource through CameraOverlays.toBrush and hand the
            // result to n63.j.
            case 3:
                ((n63) o).j(CameraOverlays.toBrush(this.valueSource));
                return Unit.INSTANCE;
            case 4:
            case 5:
            case 6:
                {
                    il3 valueSource = this.valueSource;
                    n63 layer = (n63) o;
                    // l and m receive the same number, with valueSource read once for each setter.
                    layer.l(((Number) valueSource.getValue()).floatValue());
                    layer.m(((Number) valueSource.getValue()).floatValue());
                    return Unit.INSTANCE;
                }
            case 7:
            case 8:
            case 9:
                ((n63) o).j(CameraOverlays.toBrush(this.valueSource));
                return Unit.INSTANCE;
            case 10:
            case 11:
                ((n63) o).c(((Number) this.valueSource.getValue()).floatValue());
                return Unit.INSTANCE;
            default:
                {
                    // Any unlisted index behaves like cases 4 to 6.
                    il3 valueSource = this.valueSource;
                    n63 layer = (n63) o;
                    layer.l(((Number) valueSource.getValue()).floatValue());
                    layer.m(((Number) valueSource.getValue()).floatValue());
                    return Unit.INSTANCE;
                }
        }
    }
}
