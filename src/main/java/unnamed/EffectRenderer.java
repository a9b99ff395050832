/*
 * Every drawing goes into the DrawScope passed to invoke. The result is Unit, or null after
 * ThrowHelper2.throwUnsupported when the effect's ordinal is above 1. PaintScope.size returns one
 * long with the width in the high 32 bits and the height in the low 32, and each point is packed
 * the same way (x high, y low) before it reaches PaintScope or EffectDrawing. Colors blend the
 * preset's start and end colors through ColorValues.lerp, and the pad knob reads AdjustmentStore
 * at draw time, so each redraw picks up the current dot position.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function1;

/**
 * The palette presets' drawings on a DrawScope; variant picks one. 0: the preset's swatch (its dot grid over its
 * background, with a sheen); 1: the background alone; 2: the pad with the knob at the palette dot (AdjustmentStore
 * dotX / dotY); 3: the preset's effect (glows and streaks for BLOSSOM).
 */
public final class EffectRenderer implements Function1 {
    public final int variant;
    public final Preset preset;

    public EffectRenderer(Preset preset, int variant) {
        this.variant = variant;
        this.preset = preset;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Preset preset = this.preset;
        // Any variant other than 0, 1 or 2 takes the default branch, not only 3.
        switch (variant) {
            case 0:
                DrawScope drawPreview = (DrawScope) obj;
                EffectDrawing.drawBackground(drawPreview, preset);
                float dotRadius = PaintScope.toPx(drawPreview, 1.1f);
                // Margins are 8% of each side, so the grid spans the middle 84%; on a 200 px wide
                // preview marginX is 16 and gridWidth is 168.
                float marginX = Float.intBitsToFloat((int) (PaintScope.size(drawPreview) >> 32)) * 0.08f;
                float marginY = Float.intBitsToFloat((int) (PaintScope.size(drawPreview) & 4294967295L)) * 0.08f;
                float gridWidth = Float.intBitsToFloat((int) (PaintScope.size(drawPreview) >> 32)) - (2.0f * marginX);
                float gridHeight = Float.intBitsToFloat((int) (PaintScope.size(drawPreview) & 4294967295L)) - (2.0f * marginY);
                for (int column = 0; column < 14; column++) {
                    for (int row = 0; row < 14; row++) {
                        // Dividing by 13 puts the first and last of the 14 dots exactly on the
                        // margins; with gridWidth 168 the columns are about 12.9 px apart.
                        float columnFraction = column / 13.0f;
                        float rowFraction = row / 13.0f;
                        // Columns darken from left to right by up to 8%: column 13 gives a shade
                        // of 0.92.
                        float shade = 1.0f - (columnFraction * 0.08f);
                        // Color runs from startColor on the top row to endColor on the bottom row.
                        long color = ColorValues.lerp(preset.startColor, preset.endColor, rowFraction);
                        // The center packs the column's x into the high half and the row's y into
                        // the low half.
                        PaintScope.drawCircle(drawPreview, ColorValues.rgb(ColorValues.red(color) * shade, ColorValues.green(color) * shade, ColorValues.blue(color) * shade), dotRadius, (Float.floatToRawIntBits((rowFraction * gridHeight) + marginY) & 4294967295L) | ((long) Float.floatToRawIntBits((columnFraction * gridWidth) + marginX) << 32), null, 120);
                    }
                }
                // The sheen is drawn after the dots so it lies over them. It is a linear gradient
                // from (8% of width, 0) to (92% of width, full height) through a translucent dark
                // tone, the light tone and a translucent mid tone.
                PaintScope.fillRect(drawPreview, GradientBrush.linear(CollectionsKt.listOf(new Object[]{ColorTone.of(Colors.withAlpha(0.2f, EffectDrawing.DARK_TONE)), ColorTone.of(EffectDrawing.LIGHT_TONE), ColorTone.of(Colors.withAlpha(0.14f, EffectDrawing.MID_TONE))}), (Float.floatToRawIntBits(0.0f) & 4294967295L) | ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (PaintScope.size(drawPreview) >> 32)) * 0.08f) << 32), (Float.floatToRawIntBits(Float.intBitsToFloat((int) (PaintScope.size(drawPreview) & 4294967295L))) & 4294967295L) | ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (PaintScope.size(drawPreview) >> 32)) * 0.92f) << 32)), 0L, 0L, 0.0f, null, 126);
                return unit;
            case 1:
                DrawScope backgroundPreview = (DrawScope) obj;
                EffectDrawing.drawBackground(backgroundPreview, preset);
                return unit;
            case 2:
                // The two colors are read once and used by both the grid and the knob.
                long endColor = preset.endColor;
                long startColor = preset.startColor;
                DrawScope dotPreview = (DrawScope) obj;
                // This is the same grid as variant 0, but with 1.6 dp dots and a 5% inset, so it
                // spans 90% of each side.
                float gridDotRadius = PaintScope.toPx(dotPreview, 1.6f);
                float insetX = Float.intBitsToFloat((int) (PaintScope.size(dotPreview) >> 32)) * 0.05f;
                float insetY = Float.intBitsToFloat((int) (4294967295L & PaintScope.size(dotPreview))) * 0.05f;
                float innerWidth = Float.intBitsToFloat((int) (PaintScope.size(dotPreview) >> 32)) - (2.0f * insetX);
                float innerHeight = Float.intBitsToFloat((int) (4294967295L & PaintScope.size(dotPreview))) - (2.0f * insetY);
                for (int column = 0; column < 14; column++) {
                    for (int row = 0; row < 14; row++) {
                        float columnFraction = column / 13.0f;
                        float rowFraction = row / 13.0f;
                        float shade = 1.0f - (columnFraction * 0.08f);
                        long color = ColorValues.lerp(startColor, endColor, rowFraction);
                        PaintScope.drawCircle(dotPreview, ColorValues.rgb(ColorValues.red(color) * shade, ColorValues.green(color) * shade, ColorValues.blue(color) * shade), gridDotRadius, (Float.floatToRawIntBits((rowFraction * innerHeight) + insetY) & 4294967295L) | ((long) Float.floatToRawIntBits((columnFraction * innerWidth) + insetX) << 32), null, 120);
                    }
                }
                // The sheen covers the grid but not the knob, because the knob is drawn after it.
                PaintScope.fillRect(dotPreview, GradientBrush.linear(CollectionsKt.listOf(new Object[]{ColorTone.of(Colors.withAlpha(0.2f, EffectDrawing.DARK_TONE)), ColorTone.of(EffectDrawing.LIGHT_TONE), ColorTone.of(Colors.withAlpha(0.14f, EffectDrawing.MID_TONE))}), ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (PaintScope.size(dotPreview) >> 32)) * 0.08f) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L), (Float.floatToRawIntBits(Float.intBitsToFloat((int) (4294967295L & PaintScope.size(dotPreview)))) & 4294967295L) | ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (PaintScope.size(dotPreview) >> 32)) * 0.92f) << 32)), 0L, 0L, 0.0f, null, 126);
                float knobRadius = PaintScope.toPx(dotPreview, 16.0f);
                // Clamping the stored fractions to 0..1 keeps out-of-range store values from
                // moving the knob past the edges.
                float fractionX = RangesKt.coerceIn(AdjustmentStore.dotX.getFloatValue(), 0.0f, 1.0f);
                float knobDiameter = knobRadius * 2.0f;
                float knobX = FloatMath.mapComplement(Float.intBitsToFloat((int) (PaintScope.size(dotPreview) >> 32)), knobDiameter, fractionX, knobRadius);
                // the knob stays fully inside the preview on both axes
                float knobY = (Float.intBitsToFloat((int) (PaintScope.size(dotPreview) & 4294967295L)) - knobDiameter) * RangesKt.coerceIn(AdjustmentStore.dotY.getFloatValue(), 0.0f, 1.0f) + knobRadius;
                // The knob uses the same start-to-end blend that the grid rows use down the
                // preview, at its own vertical fraction, so it roughly matches the dots around it.
                long knobColor = ColorValues.lerp(startColor, endColor, RangesKt.coerceIn(AdjustmentStore.dotY.getFloatValue(), 0.0f, 1.0f));
                long knobCenter = ((long) Float.floatToRawIntBits(knobX) << 32) | (Float.floatToRawIntBits(knobY) & 4294967295L);
                // Three layers share one center and are drawn in order: a 22 dp radial halo fading
                // from 85% alpha to clear, a 13 dp ring stroked 1.4 dp wide, and a solid 8.5 dp
                // dark core on top.
                PaintScope.drawCircle(dotPreview, GradientBrush.radial(CollectionsKt.listOf(new Object[]{ColorTone.of(Colors.withAlpha(0.85f, knobColor)), ColorTone.of(Colors.withAlpha(0.0f, knobColor))}), knobCenter, PaintScope.toPx(dotPreview, 22.0f)), PaintScope.toPx(dotPreview, 22.0f), knobCenter, null, 120);
                PaintScope.drawCircle(dotPreview, Colors.withAlpha(0.75f, EffectDrawing.DARK_TONE), PaintScope.toPx(dotPreview, 13.0f), knobCenter, EffectDrawing.stroke(PaintScope.toPx(dotPreview, 1.4f)), 104);
                PaintScope.drawCircle(dotPreview, EffectDrawing.DARK_TONE, PaintScope.toPx(dotPreview, 8.5f), knobCenter, null, 120);
                return unit;
            default:
                DrawScope stylePreview = (DrawScope) obj;
                // The branch follows the effect enum's declaration order, so reordering its
                // constants changes which drawing each preset gets.
                int ordinal = preset.effect.ordinal();
                if (ordinal == 0) {
                    // the first style draws nothing here
                } else if (ordinal == 1) {
                    // Every glow and streak size and offset scales with the preview height; the
                    // width is used only to place the right-hand pair, measured back from the
                    // right edge.
                    float previewWidth = Float.intBitsToFloat((int) (PaintScope.size(stylePreview) >> 32));
                    float previewHeight = Float.intBitsToFloat((int) (PaintScope.size(stylePreview) & 4294967295L));
                    long glowStart = preset.startColor;
                    long glowEnd = preset.endColor;
                    EffectDrawing.drawGlow(stylePreview, (Float.floatToRawIntBits(previewHeight * 0.46f) & 4294967295L) | ((long) Float.floatToRawIntBits(previewHeight * 0.06f) << 32), previewHeight * 0.2f, -18.0f, glowStart, glowEnd, 0.19f, true);
                    EffectDrawing.drawGlow(stylePreview, (Float.floatToRawIntBits(previewHeight * 0.755f) & 4294967295L) | ((long) Float.floatToRawIntBits(previewHeight * 0.2f) << 32), previewHeight * 0.095f, 34.0f, glowStart, glowEnd, 0.13f, false);
                    EffectDrawing.drawStreak(stylePreview, (Float.floatToRawIntBits(previewHeight * 0.24f) & 4294967295L) | ((long) Float.floatToRawIntBits(previewHeight * 0.26f) << 32), previewHeight * 0.062f, 160.0f, glowStart, 0.1f);
                    // Setting x to width minus a multiple of height anchors these two shapes to
                    // the right edge whatever the aspect ratio.
                    EffectDrawing.drawGlow(stylePreview, (Float.floatToRawIntBits(previewHeight * 0.62f) & 4294967295L) | ((long) Float.floatToRawIntBits(previewWidth - (0.07f * previewHeight)) << 32), previewHeight * 0.175f, 22.0f, glowStart, glowEnd, 0.17f, true);
                    EffectDrawing.drawGlow(stylePreview, (Float.floatToRawIntBits(previewHeight * 0.3f) & 4294967295L) | ((long) Float.floatToRawIntBits(previewWidth - (previewHeight * 0.22f)) << 32), previewHeight * 0.085f, -40.0f, glowStart, glowEnd, 0.12f, false);
                    EffectDrawing.drawStreak(stylePreview, (Float.floatToRawIntBits(previewHeight * 0.78f) & 4294967295L) | ((long) Float.floatToRawIntBits(previewWidth - (previewHeight * 0.28f)) << 32), previewHeight * 0.055f, 300.0f, glowStart, 0.1f);
                } else {
                    // Any effect constant after the second reaches this call, and the null return
                    // follows it.
                    ThrowHelper2.throwUnsupported();
                    return null;
                }
                return unit;
        }
    }
}
