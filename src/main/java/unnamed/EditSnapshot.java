/*
 * Immutable holder for one editing state: the filter list and ten adjustment floats, all fixed in
 * the constructor.
 */
package unnamed;

import java.util.List;

/**
 * A saved set of filter items and adjustment values that EditorState.restoreSnapshot puts back.
 */
public final class EditSnapshot {
    /**
     * The reference is stored as given, not copied, so later changes to the passed list also show
     * through this field.
     */
    public final List filterItems;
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
     * All ten floats share one type, so callers must pass them in exactly this order; a swap still
     * compiles.
     */
    public EditSnapshot(List filterItems, float tone, float color, float warmth, float tint, float intensity,
            float vignette, float fade, float brightness, float shadows, float saturation) {
        this.filterItems = filterItems;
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
    }
}
