/*
 * Process-wide filter-adjustment state held in Compose snapshot state objects, plus a per-preset
 * intensity array. selectPalette, loadLut and moveDot each rewrite a group of values and then end
 * with randomizeLook. randomizeLook resets vignette and fade and takes shadows, brightness and
 * saturation from LookGenerator unless the look is neutral. snapshot and restore copy the values
 * into and out of a FilterState, serialize builds a pipe-separated string, and save writes a
 * subset to SharedPreferences. isNeutral, isIdentity and isModified compare the current values
 * with their neutral levels using a 0.001 tolerance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Triple;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class AdjustmentStore {
    public static final AdjustmentStore INSTANCE = new AdjustmentStore();
    /**
     * Starts at "original"; moveDot and selectPalette set it back to "original", while loadLut
     * replaces it with the given id.
     */
    public static final MutableState lutId;
    /**
     * Index into ThemePresets.presets. Neither setPaletteIndex nor restore clamps it, so
     * currentPalette and getPaletteIntensity clamp it on every read.
     */
    public static final MutableIntState paletteIndex;
    public static final MutableFloatState shadows;
    public static final MutableState filterEnabled;
    /**
     * dotX and dotY lie in 0..1 after moveDot, which clamps them; 0.5 is the centre that
     * selectPalette and loadLut return to.
     */
    public static final MutableFloatState dotX;
    public static final MutableFloatState dotY;
    public static final MutableFloatState tone;
    public static final MutableFloatState color;
    public static final MutableFloatState warmth;
    public static final MutableFloatState saturation;
    public static final MutableFloatState tint;
    public static final MutableFloatState brightness;
    public static final MutableFloatState intensity;
    public static final MutableFloatState fade;
    public static final MutableFloatState vignette;
    /**
     * One intensity per preset, each 0.8 at start. Its length is fixed when the class loads, and
     * restore writes into it only when the incoming list has the same size.
     */
    public static final float[] paletteIntensities;
    /**
     * Only save reads this; snapshot, restore and serialize leave it out.
     */
    public static final MutableState favorites;

    static {
        lutId = SnapshotStateKt.mutableStateOf("original", SnapshotStateKt.structuralEqualityPolicy());
        paletteIndex = SnapshotIntStateKt.mutableIntStateOf(0);
        dotX = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.5f);
        dotY = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.5f);
        tone = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        color = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        warmth = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        tint = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        intensity = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        vignette = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        fade = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        // Brightness and saturation are neutral at 1 and every other adjustment at 0; isIdentity
        // tests exactly these levels.
        brightness = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f);
        shadows = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        saturation = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f);
        // The array is sized from ThemePresets.presets at class load, so presets must already be
        // filled by then, and presets added later get no entry.
        List list = ThemePresets.presets;
        int length = list.size();
        float[] arr = new float[length];
        int i = 0;
        while (i < length) {
            arr[i] = 0.8f;
            i++;
        }
        paletteIntensities = arr;
        filterEnabled = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        favorites = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }

    public static void setDotX(float value) {
        AdjustmentStore.dotX.setFloatValue(value);
    }

    public static void setPaletteIndex(int value) {
        AdjustmentStore.paletteIndex.setIntValue(value);
    }

    public static void setTone(float value) {
        AdjustmentStore.tone.setFloatValue(value);
    }

    public static void setSaturation(float value) {
        AdjustmentStore.saturation.setFloatValue(value);
    }

    public static void setTint(float value) {
        AdjustmentStore.tint.setFloatValue(value);
    }

    public static void setIntensity(float value) {
        AdjustmentStore.intensity.setFloatValue(value);
    }

    public static void setBrightness(float value) {
        AdjustmentStore.brightness.setFloatValue(value);
    }

    public static void setWarmth(float value) {
        AdjustmentStore.warmth.setFloatValue(value);
    }

    public static void setDotY(float value) {
        AdjustmentStore.dotY.setFloatValue(value);
    }

    public static void setColor(float value) {
        AdjustmentStore.color.setFloatValue(value);
    }

    public static void setShadows(float value) {
        AdjustmentStore.shadows.setFloatValue(value);
    }

    public static void setFade(float value) {
        AdjustmentStore.fade.setFloatValue(value);
    }

    public static void setVignette(float value) {
        AdjustmentStore.vignette.setFloatValue(value);
    }

    public static void setFilterEnabled(boolean enabled) {
        AdjustmentStore.filterEnabled.setValue(enabled);
    }

    /**
     * The intensities are boxed into a new list, so later writes to paletteIntensities do not
     * change the returned FilterState. The three branches only pick the list type for 0, 1 or more
     * entries. filterEnabled and favorites are not captured.
     */
    public static final FilterState snapshot() {
        float[] intensities = AdjustmentStore.paletteIntensities;
        int length = intensities.length;
        List list;
        if (length != 0) {
            if (length != 1) {
                ArrayList values = new ArrayList<>(intensities.length);
                for (float value : intensities) {
                    values.add(Float.valueOf(value));
                }
                list = values;
            } else {
                list = CollectionsKt.listOf(Float.valueOf(intensities[0]));
            }
        } else {
            list = CollectionsKt.emptyList();
        }
        return new FilterState(getLutId(), AdjustmentStore.paletteIndex.getIntValue(), AdjustmentStore.dotX.getFloatValue(),
                AdjustmentStore.dotY.getFloatValue(), AdjustmentStore.tone.getFloatValue(), AdjustmentStore.color.getFloatValue(),
                AdjustmentStore.warmth.getFloatValue(), AdjustmentStore.tint.getFloatValue(), AdjustmentStore.intensity.getFloatValue(),
                AdjustmentStore.vignette.getFloatValue(), AdjustmentStore.fade.getFloatValue(), AdjustmentStore.brightness.getFloatValue(),
                AdjustmentStore.shadows.getFloatValue(), AdjustmentStore.saturation.getFloatValue(),
                list);
    }

    /**
     * Moves the dot and derives tone and color from its position, scaled away from the
     * current palette's base values.
     */
    public static void moveDot(float x, float y) {
        // Moving the dot resets the LUT id to "original" unconditionally.
        AdjustmentStore.lutId.setValue("original");
        AdjustmentStore.setDotX(RangesKt.coerceIn(x, 0.0f, 1.0f));
        AdjustmentStore.setDotY(RangesKt.coerceIn(y, 0.0f, 1.0f));
        Preset palette = AdjustmentStore.currentPalette();
        // horizontal runs from +1 at x = 0 to -1 at x = 1, and vertical from -1 at y = 0 to +1 at
        // y = 1; both are 0 at the centre.
        float horizontal = 1.0f - AdjustmentStore.dotX.getFloatValue() * 2.0f;
        float vertical = AdjustmentStore.dotY.getFloatValue() * 2.0f - 1.0f;
        float baseTone = RangesKt.coerceIn(palette.tone, -1.0f, 1.0f);
        // Piecewise-linear map that sends -1, 0 and +1 to -1, the palette tone and +1. Example
        // with base tone 0.4: x = 0.25 gives horizontal 0.5 and tone 0.5 × 0.6 + 0.4 = 0.7. x =
        // 0.75 gives -0.5 and tone -0.5 × 1.4 + 0.4 = -0.3.
        AdjustmentStore.setTone(RangesKt.coerceIn(
                horizontal * (horizontal >= 0.0f ? 1.0f - baseTone : baseTone + 1.0f) + baseTone, -1.0f, 1.0f));
        // Color follows the same mapping on the vertical axis, centred on the palette color.
        float baseColor = RangesKt.coerceIn(palette.color, -1.0f, 1.0f);
        AdjustmentStore.setColor(RangesKt.coerceIn(
                vertical * (vertical >= 0.0f ? 1.0f - baseColor : baseColor + 1.0f) + baseColor, -1.0f, 1.0f));
        float paletteIntensity = AdjustmentStore.getPaletteIntensity(AdjustmentStore.paletteIndex.getIntValue());
        // When intensity is near zero, for example after loadLut sets it to 0, the palette's
        // stored intensity is brought back so tone and color are not left at zero intensity. A
        // stored value below 0.03 leaves intensity as it is.
        if (AdjustmentStore.intensity.getFloatValue() < 0.03f && paletteIntensity >= 0.03f) {
            AdjustmentStore.setIntensity(paletteIntensity);
        }
        // Runs last so its neutrality check sees the new tone, color and intensity.
        AdjustmentStore.randomizeLook();
    }

    public static void randomizeLook() {
        // Vignette and fade are zeroed on both paths.
        AdjustmentStore.setVignette(0.0f);
        AdjustmentStore.setFade(0.0f);
        // When the LUT check passes and isNeutral holds, shadows, brightness and saturation return
        // to their neutral levels instead of a random look, so isIdentity becomes true.
        if (ConfigHelper.isOriginalLut(AdjustmentStore.getLutId()) && AdjustmentStore.isNeutral()) {
            AdjustmentStore.setBrightness(1.0f);
            AdjustmentStore.setShadows(0.0f);
            AdjustmentStore.setSaturation(1.0f);
            return;
        }
        // The triple is read in the order shadows, brightness, saturation.
        Triple look = LookGenerator.next();
        float shadowsValue = ((Number) look.getFirst()).floatValue();
        float brightnessValue = ((Number) look.getSecond()).floatValue();
        float saturationValue = ((Number) look.getThird()).floatValue();
        AdjustmentStore.setShadows(shadowsValue);
        AdjustmentStore.setBrightness(brightnessValue);
        AdjustmentStore.setSaturation(saturationValue);
    }

    public static final String getLutId() {
        return (String) AdjustmentStore.lutId.getValue();
    }

    public static final boolean isNeutral() {
        // Zero intensity counts as neutral on its own, whatever tone, color, warmth, tint or the
        // palette's effect values are.
        if (AdjustmentStore.intensity.getFloatValue() <= 0.001f) {
            return true;
        }
        // Otherwise the four slider values must be within 0.001 of zero, and the current palette's
        // effectStrength and effectAmount must be below 0.001.
        return Math.abs(AdjustmentStore.tone.getFloatValue()) < 0.001f && Math.abs(AdjustmentStore.color.getFloatValue()) < 0.001f
                && Math.abs(AdjustmentStore.warmth.getFloatValue()) < 0.001f && Math.abs(AdjustmentStore.tint.getFloatValue()) < 0.001f
                && AdjustmentStore.currentPalette().effectStrength < 0.001f
                && AdjustmentStore.currentPalette().effectAmount < 0.001f;
    }

    public static final boolean isIdentity() {
        boolean result;
        if (AdjustmentStore.isNeutral()) {
            // Vignette, fade and shadows count as changed only above 0.001; brightness and
            // saturation count as changed when more than 0.001 away from 1.
            if (AdjustmentStore.vignette.getFloatValue() > 0.001f || AdjustmentStore.fade.getFloatValue() > 0.001f ||
                    Math.abs(AdjustmentStore.brightness.getFloatValue() - 1f) > 0.001f ||
                    AdjustmentStore.shadows.getFloatValue() > 0.001f ||
                    Math.abs(AdjustmentStore.saturation.getFloatValue() - 1f) > 0.001f) {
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
        // The store is modified when the LUT is not the original one or any adjustment is away
        // from identity.
        if (!ConfigHelper.isOriginalLut(AdjustmentStore.getLutId()) || !AdjustmentStore.isIdentity()) {
            modified = true;
        } else modified = false;

        return modified;
    }

    public static Preset currentPalette() {
        List list = ThemePresets.presets;
        // Clamping keeps a stale or restored index in range; for example, index 7 with 5 presets
        // reads preset 4. An empty preset list makes coerceIn throw because its range 0..-1 is
        // empty.
        return (Preset) list.get(
                RangesKt.coerceIn(AdjustmentStore.paletteIndex.getIntValue(), 0, list.size() - 1));
    }

    public static final float getPaletteIntensity(int paletteIdx) {
        float[] intensities = AdjustmentStore.paletteIntensities;
        // Clamped like currentPalette, so an index past the end reads the last entry.
        int index = RangesKt.coerceIn(paletteIdx, 0, intensities.length - 1);
        float result;
        if (index < 0 || index >= intensities.length) {
            result = 0.8f;
        } else result = intensities[index];

        return result;
    }

    public static void setLutId(String id) {
        // Throws on a null id before the state is changed; loadLut, restore and save use the same
        // check.
        id.getClass();
        AdjustmentStore.lutId.setValue(id);
    }

    public static final void selectPalette(int index, Float intensity) {
        Float paletteIntensity;
        List list = ThemePresets.presets;
        // The clamped index is what gets stored, so paletteIndex stays within the preset list
        // after this call.
        int coercedIndex = RangesKt.coerceIn(index, 0, list.size() - 1);
        AdjustmentStore.setPaletteIndex(coercedIndex);
        AdjustmentStore.setDotX(0.5f);
        AdjustmentStore.setDotY(0.5f);
        AdjustmentStore.setLutId("original");
        Preset palette = (Preset) list.get(coercedIndex);
        // Unlike moveDot, the preset's tone and color are copied without clamping to -1..1. Warmth
        // and tint are set from the preset only here, and moveDot leaves them untouched.
        AdjustmentStore.setTone(palette.tone);
        AdjustmentStore.setColor(palette.color);
        AdjustmentStore.setWarmth(palette.warmth);
        AdjustmentStore.setTint(palette.tint);
        // A caller-supplied intensity overrides the stored per-palette value and is not written
        // back into paletteIntensities.
        if (intensity != null) {
            paletteIntensity = intensity;
        } else {
            paletteIntensity = Float.valueOf(AdjustmentStore.getPaletteIntensity(coercedIndex));
        }

        AdjustmentStore.setIntensity(paletteIntensity.floatValue());
        AdjustmentStore.randomizeLook();
    }

    public static final void loadLut(String lutId) {
        lutId.getClass();
        // All palette-derived values and intensity are zeroed and the dot is centred. The LUT id
        // is set before randomizeLook so that its LUT check sees the new id.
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
        // Values are written as stored, without clamping, and randomizeLook is not called, so
        // vignette, fade, brightness, shadows and saturation come back exactly.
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
        // Intensities are copied only when the list length matches the array, so a state from a
        // different preset count leaves all current intensities untouched.
        if (state.paletteIntensities.size() == AdjustmentStore.paletteIntensities.length) {
            int i = 0;
            Iterator iterator = state.paletteIntensities.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                Object item = iterator.next();
                int nextIndex = i + 1;
                // i turns negative only after an int overflow of the index.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                AdjustmentStore.paletteIntensities[i] = ((Number) item).floatValue();
                i = nextIndex;
            }
        }
    }

    /**
     * Thirteen fields are joined by '|' in this fixed order; the dot position and the per-palette
     * intensities are not included. The initial state gives
     * "original|0|0.0|0.0|0.0|0.0|0.0|0.0|0.0|1.0|0.0|1.0|false".
     */
    public static final String serialize() {
        StringBuilder builder = new StringBuilder();
        builder.append(AdjustmentStore.getLutId());
        builder.append('|');
        builder.append(AdjustmentStore.paletteIndex.getIntValue());
        builder.append('|');
        builder.append(AdjustmentStore.tone.getFloatValue());
        builder.append('|');
        builder.append(AdjustmentStore.color.getFloatValue());
        builder.append('|');
        builder.append(AdjustmentStore.warmth.getFloatValue());
        builder.append('|');
        builder.append(AdjustmentStore.tint.getFloatValue());
        builder.append('|');
        builder.append(AdjustmentStore.intensity.getFloatValue());
        builder.append('|');
        builder.append(AdjustmentStore.vignette.getFloatValue());
        builder.append('|');
        builder.append(AdjustmentStore.fade.getFloatValue());
        builder.append('|');
        builder.append(AdjustmentStore.brightness.getFloatValue());
        builder.append('|');
        builder.append(AdjustmentStore.shadows.getFloatValue());
        builder.append('|');
        builder.append(AdjustmentStore.saturation.getFloatValue());
        builder.append('|');
        builder.append(((Boolean) AdjustmentStore.filterEnabled.getValue()).booleanValue());
        return builder.toString();
    }

    public static final void save(Context context) {
        context.getClass();
        // Mode 0 opens the preferences file private to the app. Only the LUT id, palette index,
        // dot, tone, color, warmth, tint, intensity, favorites and the intensity list are written;
        // vignette, fade, brightness, shadows, saturation and filterEnabled are not.
        SharedPreferences prefs = context.getSharedPreferences("mola_filter", 0);
        prefs.getClass();
        SharedPreferences.Editor edit = prefs.edit();
        edit.getClass();
        edit.putString("lutId", AdjustmentStore.getLutId());
        edit.putInt("paletteIndex", AdjustmentStore.paletteIndex.getIntValue());
        edit.putFloat("dotX", AdjustmentStore.dotX.getFloatValue());
        edit.putFloat("dotY", AdjustmentStore.dotY.getFloatValue());
        edit.putFloat("tone", AdjustmentStore.tone.getFloatValue());
        edit.putFloat("color", AdjustmentStore.color.getFloatValue());
        edit.putFloat("warmth", AdjustmentStore.warmth.getFloatValue());
        edit.putFloat("tint", AdjustmentStore.tint.getFloatValue());
        edit.putFloat("intensity", AdjustmentStore.intensity.getFloatValue());
        edit.putString("favorites", (String) AdjustmentStore.favorites.getValue());
        // Intensities are stored as one comma-separated string with no prefix, suffix or length
        // limit, for example 0.8,0.8,0.8 for three presets.
        edit.putString("paletteIntensities2", ArraysKt.joinToString(AdjustmentStore.paletteIntensities, ",",
                "", "", -1, "...", null));
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        edit.apply();
    }
}
