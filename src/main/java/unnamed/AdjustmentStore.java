package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Editing state lives in static fields, so every caller shares one set of values.
 */
public final class AdjustmentStore {
    public static final CaptionStateFlow lutId;
    public static final IndexSource paletteIndex;
    public static final AdjustmentState shadows;
    public static final CaptionStateFlow filterEnabled;
    public static final AdjustmentState dotX;
    public static final AdjustmentState dotY;
    public static final AdjustmentState tone;
    public static final AdjustmentState color;
    public static final AdjustmentState warmth;
    public static final AdjustmentState saturation;
    public static final AdjustmentState tint;
    public static final AdjustmentState brightness;
    public static final AdjustmentState intensity;
    public static final AdjustmentState fade;
    public static final AdjustmentState vignette;
    public static final float[] paletteIntensities;
    public static final CaptionStateFlow favorites;

    static {
        lutId = MathUtils.createMutableState("original");
        paletteIndex = new IndexSource(0);
        dotX = new AdjustmentState(0.5f);
        dotY = new AdjustmentState(0.5f);
        tone = new AdjustmentState(0.0f);
        color = new AdjustmentState(0.0f);
        warmth = new AdjustmentState(0.0f);
        tint = new AdjustmentState(0.0f);
        intensity = new AdjustmentState(0.0f);
        vignette = new AdjustmentState(0.0f);
        fade = new AdjustmentState(0.0f);
        brightness = new AdjustmentState(1.0f);
        shadows = new AdjustmentState(0.0f);
        saturation = new AdjustmentState(1.0f);
        // Each preset gets one intensity slot, starting at 0.8. The array length is fixed by the
        // preset count at class load.
        List list = LutFilterRegistry.presets;
        int length = list.size();
        float[] arr = new float[length];
        int i = 0;
        while (i < length) {
            arr[i] = 0.8f;
            i++;
        }
        paletteIntensities = arr;
        filterEnabled = MathUtils.createMutableState(false);
        favorites = MathUtils.createMutableState("");
    }

    public static void setDotX(float value) {
        AdjustmentStore.dotX.set(value);
    }

    public static void setPaletteIndex(int value) {
        AdjustmentStore.paletteIndex.set(value);
    }

    public static void setTone(float value) {
        AdjustmentStore.tone.set(value);
    }

    public static void setSaturation(float value) {
        AdjustmentStore.saturation.set(value);
    }

    public static void setTint(float value) {
        AdjustmentStore.tint.set(value);
    }

    public static void setIntensity(float value) {
        AdjustmentStore.intensity.set(value);
    }

    public static void setBrightness(float value) {
        AdjustmentStore.brightness.set(value);
    }

    public static void setWarmth(float value) {
        AdjustmentStore.warmth.set(value);
    }

    public static void setDotY(float value) {
        AdjustmentStore.dotY.set(value);
    }

    public static void setColor(float value) {
        AdjustmentStore.color.set(value);
    }

    public static void setShadows(float value) {
        AdjustmentStore.shadows.set(value);
    }

    public static void setFade(float value) {
        AdjustmentStore.fade.set(value);
    }

    public static void setVignette(float value) {
        AdjustmentStore.vignette.set(value);
    }

    public static void setFilterEnabled(boolean enabled) {
        AdjustmentStore.filterEnabled.setValue(enabled);
    }

    public static final FilterState snapshot() {
        float[] intensities = AdjustmentStore.paletteIntensities;
        int length = intensities.length;
        List list;
        // Copies into a new list, so the snapshot does not follow later writes to the array.
        // Lengths 0 and 1 use dedicated lists.
        if (length != 0) {
            if (length != 1) {
                ArrayList values = new ArrayList<>(intensities.length);
                for (float value : intensities) {
                    values.add(Float.valueOf(value));
                }
                list = values;
            } else {
                list = CollectionUtils.listOf(intensities[0]);
            }
        } else {
            list = EmptyItems.INSTANCE;
        }
        return new FilterState(getLutId(), AdjustmentStore.paletteIndex.get(), AdjustmentStore.dotX.get(),
                AdjustmentStore.dotY.get(), AdjustmentStore.tone.get(), AdjustmentStore.color.get(),
                AdjustmentStore.warmth.get(), AdjustmentStore.tint.get(), AdjustmentStore.intensity.get(),
                AdjustmentStore.vignette.get(), AdjustmentStore.fade.get(), AdjustmentStore.brightness.get(),
                AdjustmentStore.shadows.get(), AdjustmentStore.saturation.get(),
                list);
    }

    /**
     * Moves the dot and derives tone and color from its position, scaled away from the
     * current palette's base values.
     */
    public static void moveDot(float x, float y) {
        // Moving the dot always drops a loaded LUT back to "original".
        AdjustmentStore.lutId.setValue("original");
        AdjustmentStore.setDotX(MathUtils.coerceIn(x, 0.0f, 1.0f));
        AdjustmentStore.setDotY(MathUtils.coerceIn(y, 0.0f, 1.0f));
        LutFilter palette = AdjustmentStore.currentPalette();
        // Maps x 0..1 to 1..-1 and y 0..1 to -1..1, so the centre gives 0 on both axes.
        float horizontal = 1.0f - AdjustmentStore.dotX.get() * 2.0f;
        float vertical = AdjustmentStore.dotY.get() * 2.0f - 1.0f;
        float baseTone = MathUtils.coerceIn(palette.tone, -1.0f, 1.0f);
        // Scales each side so that the edges reach ±1 and the centre keeps the base. With baseTone
        // 0.4: h=1 gives 1*0.6+0.4=1.0, h=-1 gives -1*1.4+0.4=-1.0, and h=0 gives 0.4.
        AdjustmentStore.setTone(MathUtils.coerceIn(
                horizontal * (horizontal >= 0.0f ? 1.0f - baseTone : baseTone + 1.0f) + baseTone, -1.0f, 1.0f));
        float baseColor = MathUtils.coerceIn(palette.color, -1.0f, 1.0f);
        AdjustmentStore.setColor(MathUtils.coerceIn(
                vertical * (vertical >= 0.0f ? 1.0f - baseColor : baseColor + 1.0f) + baseColor, -1.0f, 1.0f));
        float paletteIntensity = AdjustmentStore.getPaletteIntensity(AdjustmentStore.paletteIndex.get());
        // If intensity is effectively off (<0.03), the palette's stored value is restored so the
        // move has a visible effect.
        if (AdjustmentStore.intensity.get() < 0.03f && paletteIntensity >= 0.03f) {
            AdjustmentStore.setIntensity(paletteIntensity);
        }
        // This may overwrite shadows, brightness and saturation, and always zeroes vignette and
        // fade.
        AdjustmentStore.randomizeLook();
    }

    public static void randomizeLook() {
        AdjustmentStore.setVignette(0.0f);
        AdjustmentStore.setFade(0.0f);
        // With the original LUT and neutral settings, defaults (1, 0, 1) are used instead of a
        // generated look.
        if (ConfigHelper.isOriginalLut(AdjustmentStore.getLutId()) && AdjustmentStore.isNeutral()) {
            AdjustmentStore.setBrightness(1.0f);
            AdjustmentStore.setShadows(0.0f);
            AdjustmentStore.setSaturation(1.0f);
            return;
        }
        ValueTriple look = LookGenerator.next();
        float shadowsValue = ((Number) look.first).floatValue();
        float brightnessValue = ((Number) look.second).floatValue();
        float saturationValue = ((Number) look.third).floatValue();
        AdjustmentStore.setShadows(shadowsValue);
        AdjustmentStore.setBrightness(brightnessValue);
        AdjustmentStore.setSaturation(saturationValue);
    }

    public static final String getLutId() {
        return (String) AdjustmentStore.lutId.getValue();
    }

    public static final boolean isNeutral() {
        // Intensity at or below 0.001 counts as neutral whatever the other values are.
        if (AdjustmentStore.intensity.get() <= 0.001f) {
            return true;
        }
        return Math.abs(AdjustmentStore.tone.get()) < 0.001f && Math.abs(AdjustmentStore.color.get()) < 0.001f
                && Math.abs(AdjustmentStore.warmth.get()) < 0.001f && Math.abs(AdjustmentStore.tint.get()) < 0.001f
                && AdjustmentStore.currentPalette().effectStrength < 0.001f
                && AdjustmentStore.currentPalette().effectAmount < 0.001f;
    }

    /**
     * Identity means neutral, vignette/fade/shadows near 0 and brightness/saturation near 1, all
     * within 0.001.
     */
    public static final boolean isIdentity() {
        boolean result;
        if (AdjustmentStore.isNeutral()) {
            if (AdjustmentStore.vignette.get() > 0.001f || AdjustmentStore.fade.get() > 0.001f ||
                    Math.abs(AdjustmentStore.brightness.get() - 1f) > 0.001f ||
                    AdjustmentStore.shadows.get() > 0.001f ||
                    Math.abs(AdjustmentStore.saturation.get() - 1f) > 0.001f) {
                result = false;
                return result;
            }

            result = true;
            return result;
        }

        result = false;
        return result;
    }

    public static final boolean isModified() {
        boolean modified;
        // Any non-original LUT counts as modified, even when every adjustment is at identity.
        if (!ConfigHelper.isOriginalLut(AdjustmentStore.getLutId()) || !AdjustmentStore.isIdentity()) {
            modified = true;
        } else modified = false;

        return modified;
    }

    public static LutFilter currentPalette() {
        List list = LutFilterRegistry.presets;
        // An out-of-range palette index is clamped instead of throwing.
        return (LutFilter) list.get(
                MathUtils.coerceInInt(AdjustmentStore.paletteIndex.get(), 0, list.size() - 1));
    }

    public static final float getPaletteIntensity(int paletteIdx) {
        float[] intensities = AdjustmentStore.paletteIntensities;
        int index = MathUtils.coerceInInt(paletteIdx, 0, intensities.length - 1);
        float result;
        if (index < 0 || index >= intensities.length) {
            // 0.8 matches the per-palette default filled in at class load.
            result = 0.8f;
        } else result = intensities[index];

        return result;
    }

    public static void setLutId(String id) {
        id.getClass();
        AdjustmentStore.lutId.setValue(id);
    }

    public static final void selectPalette(int index, Float intensity) {
        Float paletteIntensity;
        List list = LutFilterRegistry.presets;
        int coercedIndex = MathUtils.coerceInInt(index, 0, list.size() - 1);
        AdjustmentStore.setPaletteIndex(coercedIndex);
        AdjustmentStore.setDotX(0.5f);
        AdjustmentStore.setDotY(0.5f);
        // Selecting a palette recentres the dot and drops any loaded LUT before applying the
        // palette's base values.
        AdjustmentStore.setLutId("original");
        LutFilter palette = (LutFilter) list.get(coercedIndex);
        AdjustmentStore.setTone(palette.tone);
        AdjustmentStore.setColor(palette.color);
        AdjustmentStore.setWarmth(palette.warmth);
        AdjustmentStore.setTint(palette.tint);
        // An explicit intensity wins over the stored per-palette value.
        if (intensity != null) {
            paletteIntensity = intensity;
        } else {
            paletteIntensity = Float.valueOf(AdjustmentStore.getPaletteIntensity(coercedIndex));
        }

        AdjustmentStore.setIntensity(paletteIntensity.floatValue());
        AdjustmentStore.randomizeLook();
    }

    /**
     * Palette-derived values and intensity are zeroed, so the loaded LUT is applied without
     * palette tinting.
     */
    public static final void loadLut(String lutId) {
        lutId.getClass();
        AdjustmentStore.setPaletteIndex(0);
        AdjustmentStore.setDotX(0.5f);
        AdjustmentStore.setDotY(0.5f);
        AdjustmentStore.setTone(0.0f);
        AdjustmentStore.setColor(0.0f);
        AdjustmentStore.setWarmth(0.0f);
        AdjustmentStore.setTint(0.0f);
        AdjustmentStore.setIntensity(0.0f);
        AdjustmentStore.setLutId(lutId);
        AdjustmentStore.randomizeLook();
    }

    public static final void restore(FilterState state) {
        state.getClass();
        AdjustmentStore.setLutId(state.lutId);
        AdjustmentStore.setPaletteIndex(state.paletteIndex);
        AdjustmentStore.setDotX(state.dotX);
        AdjustmentStore.setDotY(state.dotY);
        AdjustmentStore.setTone(state.tone);
        AdjustmentStore.setColor(state.color);
        AdjustmentStore.setWarmth(state.warmth);
        AdjustmentStore.setTint(state.tint);
        AdjustmentStore.setIntensity(state.intensity);
        AdjustmentStore.setVignette(state.vignette);
        AdjustmentStore.setFade(state.fade);
        AdjustmentStore.setBrightness(state.brightness);
        AdjustmentStore.setShadows(state.shadows);
        AdjustmentStore.setSaturation(state.saturation);
        // Intensities are copied only when the counts match. Otherwise the current array is kept,
        // while the other fields are still restored.
        if (state.paletteIntensities.size() == AdjustmentStore.paletteIntensities.length) {
            int i = 0;
            Iterator iterator = state.paletteIntensities.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                Object item = iterator.next();
                int nextIndex = i + 1;
                // i can only go negative by int overflow.
                if (i < 0) {
                    CollectionUtils.throwIndexOverflow();
                }

                AdjustmentStore.paletteIntensities[i] = ((Number) item).floatValue();
                i = nextIndex;
            }
        }
    }

    /**
     * Pipe-separated in a fixed order; the order is the format. Dot position, favorites and
     * palette intensities are not included.
     */
    public static final String serialize() {
        StringBuilder builder = new StringBuilder();
        builder.append(AdjustmentStore.getLutId());
        builder.append('|');
        builder.append(AdjustmentStore.paletteIndex.get());
        builder.append('|');
        builder.append(AdjustmentStore.tone.get());
        builder.append('|');
        builder.append(AdjustmentStore.color.get());
        builder.append('|');
        builder.append(AdjustmentStore.warmth.get());
        builder.append('|');
        builder.append(AdjustmentStore.tint.get());
        builder.append('|');
        builder.append(AdjustmentStore.intensity.get());
        builder.append('|');
        builder.append(AdjustmentStore.vignette.get());
        builder.append('|');
        builder.append(AdjustmentStore.fade.get());
        builder.append('|');
        builder.append(AdjustmentStore.brightness.get());
        builder.append('|');
        builder.append(AdjustmentStore.shadows.get());
        builder.append('|');
        builder.append(AdjustmentStore.saturation.get());
        builder.append('|');
        builder.append(((Boolean) AdjustmentStore.filterEnabled.getValue()).booleanValue());
        return builder.toString();
    }

    /**
     * Persists only part of the state. Vignette, fade, brightness, shadows, saturation and
     * filterEnabled are not written. apply() writes asynchronously.
     */
    public static final void save(Context context) {
        context.getClass();
        SharedPreferences prefs = context.getSharedPreferences("mola_filter", 0);
        prefs.getClass();
        SharedPreferences.Editor edit = prefs.edit();
        edit.getClass();
        edit.putString("lutId", AdjustmentStore.getLutId());
        edit.putInt("paletteIndex", AdjustmentStore.paletteIndex.get());
        edit.putFloat("dotX", AdjustmentStore.dotX.get());
        edit.putFloat("dotY", AdjustmentStore.dotY.get());
        edit.putFloat("tone", AdjustmentStore.tone.get());
        edit.putFloat("color", AdjustmentStore.color.get());
        edit.putFloat("warmth", AdjustmentStore.warmth.get());
        edit.putFloat("tint", AdjustmentStore.tint.get());
        edit.putFloat("intensity", AdjustmentStore.intensity.get());
        edit.putString("favorites", (String) AdjustmentStore.favorites.getValue());
        // Palette intensities are stored as comma-separated text under "paletteIntensities2".
        edit.putString("paletteIntensities2", ArrayUtils.joinToString(AdjustmentStore.paletteIntensities, ",",
                null, 62));
        edit.apply();
    }
}
