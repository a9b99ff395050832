/*
 * Acts as a one-argument callback whose behaviour is chosen by kind, returning Unit in every case.
 * Kind 0 draws four gradient bars that darken the edges of a tw0 drawing scope, with strength
 * taken from EditorState.grainState and the framed area depending on whether value matches "1:1"
 * or "9:16". Every other kind treats the argument as a ResultCallback2 and hands it value as text,
 * sometimes along with a default value, the number 5 or a float 0. An argument of the wrong type
 * for its kind fails with ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawCommand implements Function1 {
    public final int kind;
    public final String value;

    public DrawCommand(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        String value = this.value;
        switch (kind) {
            case 0:
                tw0 scope = (tw0) arg;
                // Gradient stop positions shared by all four brushes: dark at 0, mid-tone at 0.3,
                // clear at 1.
                Float midStop = (float) 0.3f;
                Float zeroStop = 0.0f;
                float scale = 1.0f;
                Float oneStop = 1.0f;
                // Read fresh on every call, so each redraw uses the current shared level.
                float level = EditorState.grainState.value();
                // At or below 0.001 nothing is drawn.
                if (!(level <= 0.001f)) {
                    // The rise from 0 to 0.17 eases in: at level 0.085, t is 0.5 and scale is 1 -
                    // 0.25 = 0.75.
                    if (level < 0.17f) {
                        float t = 1.0f - level / 0.17f;
                        scale = 1.0f - t * t;
                    } else if (level < 0.3f) {
                        scale = 1.0f;
                    } else {
                        // From 0.3 up, scale falls as a square: at 0.65, (0.65 - 0.3) / 0.7 = 0.5,
                        // so t is 0.5 and scale is 0.25. At 1.0 it reaches 0, and the clamp keeps
                        // levels above 1 at 0.
                        float t = 1.0f - CodecUtils.clamp(
                                (level - 0.17f - 0.13f) / 0.7f, 0.0f, 1.0f);
                        scale = t * t;
                    }
                    // Peak opacity is 0.72; near-invisible results at or below 0.004 are skipped.
                    float alpha = scale * 0.72f;
                    if (!(alpha <= 0.004f)) {
                        float insetX = 0.0f;
                        float insetY = 0.0f;
                        // Square framing centres vertically: the packed size holds width in the
                        // high 32 bits and height in the low. For 1080 by 1920, insetY is (1920 -
                        // 1080) / 2 = 420, and wider-than-tall scopes get 0.
                        if (CameraIdMatcher.matches(value, "1:1")) {
                            float half = (Float.intBitsToFloat((int) (scope.packedSize() & 4294967295L))
                                    - Float.intBitsToFloat((int) (scope.packedSize() >> 32))) / 2.0f;
                            if (half < 0.0f) {
                                half = 0.0f;
                            }
                            insetY = half;
                        } else if (CameraIdMatcher.matches(value, "9:16")) {
                            float width = Float.intBitsToFloat((int) (scope.packedSize() >> 32));
                            float height = Float.intBitsToFloat((int) (scope.packedSize() & 4294967295L));
                            float drawnWidth = height * 9.0f / 16.0f;
                            float half = (width - drawnWidth) / 2.0f;
                            if (half < 0.0f) {
                                half = 0.0f;
                            }
                            insetX = half;
                        }

                        // right and bottom are the far edges of the inset area, so each size is
                        // the full dimension minus twice its inset.
                        float right = Float.intBitsToFloat((int) (scope.packedSize() >> 32)) - insetX;
                        float bottom = Float.intBitsToFloat((int) (scope.packedSize() & 4294967295L)) - insetY;
                        float drawWidth = right - insetX;
                        float drawHeight = bottom - insetY;

                        // Areas smaller than 24 on either side get no shading.
                        if (!(drawWidth < 24.0f || drawHeight < 24.0f)) {
                            // Thickness is capped at 12% of the shorter side; a 1080-wide,
                            // 1440-high area caps it at 129.6.
                            float barThickness = scope.scaleValue(18.0f);
                            float minSide = Math.min(drawWidth, drawHeight);
                            if (barThickness > minSide * 0.12f) {
                                barThickness = minSide * 0.12f;
                            }

                            // Bars thinner than 2 are not drawn.
                            if (!(barThickness < 2.0f)) {
                                // Full alpha at the edge, 34% of it at the mid stop and fully
                                // transparent at the inner end.
                                long darkColor = ColorValue.withAlpha(alpha,
                                        CropComposer.SHADE_COLOR);
                                long midColor = ColorValue.withAlpha(alpha * 0.34f,
                                        ColorPalette.FADE_COLOR);
                                long clearColor = ColorValue.withAlpha(0.0f,
                                        ColorPalette.FADE_COLOR);

                                // Offsets and sizes pack x in the high 32 bits and y in the low 32 bits.
                                k12 topBrush = SettingsProvider.verticalGradient(new ApertureInfo[]{
                                        new ApertureInfo(zeroStop, new ColorValue(darkColor)),
                                        new ApertureInfo(midStop, new ColorValue(midColor)),
                                        new ApertureInfo(oneStop, new ColorValue(clearColor))
                                }, insetY, insetY + barThickness);

                                tw0.drawBrushRect(scope, topBrush,
                                        (long) Float.floatToRawIntBits(insetX) << 32 |
                                                Float.floatToRawIntBits(insetY) & 4294967295L,
                                        (long) Float.floatToRawIntBits(drawWidth) << 32 |
                                                Float.floatToRawIntBits(barThickness) & 4294967295L,
                                        0.0f,
                                        null,
                                        120);

                                // The bottom gradient runs from bottom up to bottom -
                                // barThickness, so its dark stop sits on the bottom edge. The
                                // right bar mirrors this horizontally.
                                k12 bottomBrush = SettingsProvider.verticalGradient(new ApertureInfo[]{
                                        new ApertureInfo(zeroStop, new ColorValue(darkColor)),
                                        new ApertureInfo(midStop, new ColorValue(midColor)),
                                        new ApertureInfo(oneStop, new ColorValue(clearColor))
                                }, bottom, bottom - barThickness);

                                tw0.drawBrushRect(scope, bottomBrush,
                                        (long) Float.floatToRawIntBits(insetX) << 32 |
                                                Float.floatToRawIntBits(bottom - barThickness) & 4294967295L,
                                        (long) Float.floatToRawIntBits(drawWidth) << 32 |
                                                Float.floatToRawIntBits(barThickness) & 4294967295L,
                                        0.0f,
                                        null,
                                        120);

                                k12 leftBrush = SettingsProvider.horizontalGradient(new ApertureInfo[]{
                                        new ApertureInfo(zeroStop, new ColorValue(darkColor)),
                                        new ApertureInfo(midStop, new ColorValue(midColor)),
                                        new ApertureInfo(oneStop, new ColorValue(clearColor))
                                }, insetX, insetX + barThickness);

                                // The side bars span the full inset height, so each corner is
                                // covered by two bars and shades darker there.
                                tw0.drawBrushRect(scope, leftBrush,
                                        (long) Float.floatToRawIntBits(insetX) << 32 |
                                                Float.floatToRawIntBits(insetY) & 4294967295L,
                                        (long) Float.floatToRawIntBits(barThickness) << 32 |
                                                Float.floatToRawIntBits(drawHeight) & 4294967295L,
                                        0.0f,
                                        null,
                                        120);

                                k12 rightBrush = SettingsProvider.horizontalGradient(new ApertureInfo[]{
                                        new ApertureInfo(zeroStop, new ColorValue(darkColor)),
                                        new ApertureInfo(midStop, new ColorValue(midColor)),
                                        new ApertureInfo(oneStop, new ColorValue(clearColor))
                                }, right, right - barThickness);

                                tw0.drawBrushRect(scope, rightBrush,
                                        (long) Float.floatToRawIntBits(right - barThickness) << 32 |
                                                Float.floatToRawIntBits(insetY) & 4294967295L,
                                        (long) Float.floatToRawIntBits(barThickness) << 32 |
                                                Float.floatToRawIntBits(drawHeight) & 4294967295L,
                                        0.0f,
                                        null,
                                        120);
                            }
                        }
                    }
                }
                return unit;
            // A new DefaultValue goes in under the default key before value goes in under the text
            // key.
            case 1:
                ((ResultCallback2) arg).deliver(DescriptorTable.DEFAULT_KEY, new DefaultValue());
                ((ResultCallback2) arg).deliver(DescriptorTable.TEXT_KEY, value);
                return unit;
            case 2:
                FieldWriter.writeText((ResultCallback2) arg, value);
                return unit;
            case 3:
                ((ResultCallback2) arg).deliver(DescriptorTable.TEXT_KEY, value);
                return unit;
            // Kinds 4, 5 and any unlisted kind all write value as text followed by the number 5.
            case 4:
                FieldWriter.writeText((ResultCallback2) arg, value);
                FieldWriter.writeNumber((ResultCallback2) arg, 5);
                return unit;
            case 5:
                FieldWriter.writeText((ResultCallback2) arg, value);
                FieldWriter.writeNumber((ResultCallback2) arg, 5);
                return unit;
            // Delivers value as text together with a float of 0.
            case 6:
                ((ResultCallback2) arg).deliver(DescriptorTable.TEXT_KEY, value);
                ((ResultCallback2) arg).deliver(DescriptorTable.FLOAT_KEY, 0.0f);
                return unit;
            default:
                FieldWriter.writeText((ResultCallback2) arg, value);
                FieldWriter.writeNumber((ResultCallback2) arg, 5);
                return unit;
        }
    }
}
