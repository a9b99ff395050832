/*
 * An immutable record of one whole editor look: the LUT id, a palette index, the dotX/dotY pair,
 * ten float levels and a list of per-palette intensities. Each field is final and set once by the
 * constructor, so changing any value means building a new instance.
 */
package unnamed;

import java.util.List;

/**
 * One copy of every AdjustmentStore value, taken by AdjustmentStore.snapshot and put back by
 * AdjustmentStore.restore.
 */
public final class FilterState {
    public final String lutId;
    public final int paletteIndex;
    public final float dotX;
    public final float dotY;
    public final float tone;
    public final float color;
    public final float warmth;
    public final float tint;
    public final float intensity;
    public final float vignette;
    public final float fade;
    public final float brightness;
    public final float shadows;
    public final float saturation;
    /**
     * Raw list; the constructor keeps the reference it is given and copies nothing, so later
     * changes to that list show through here.
     */
    public final List paletteIntensities;

    /**
     * Arguments run in field order, and twelve of them are floats, so swapping two at a call site
     * still compiles.
     */
    public FilterState(String lutId, int paletteIndex, float dotX, float dotY, float tone, float color,
                       float warmth, float tint, float intensity, float vignette, float fade, float brightness,
                       float shadows, float saturation, List paletteIntensities) {
        this.lutId = lutId;
        this.paletteIndex = paletteIndex;
        this.dotX = dotX;
        this.dotY = dotY;
        this.tone = tone;
        this.color = color;
        this.warmth = warmth;
        this.tint = tint;
        this.intensity = intensity;
        this.vignette = vignette;
        this.fade = fade;
        this.brightness = brightness;
        this.shadows = shadows;
        this.saturation = saturation;
        this.paletteIntensities = paletteIntensities;
    }
}
