package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

/**
 * Grades a still photo with the current AdjustmentStore filter (AppTaskCoroutine stage 9) and
 * returns the graded copy; the source bitmap is left as it is. The LUT named by lutId is not
 * applied: the sources hold only LUT ids, no LUT data.
 */
public final class StillGrader {
    private StillGrader() {
    }

    public static Bitmap applyFilter(Context context, Bitmap source) {
        float vignette = AdjustmentStore.vignette.getFloatValue();
        ColorMatrix matrix = gradeMatrix();

        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(source, 0f, 0f, paint);

        // Vignette: black, clear in the middle, reaching vignette * 70% opacity at the corners.
        if (vignette > 0.001f) {
            float radius = (float) Math.hypot(width, height) / 2f;
            int edgeAlpha = Math.round(Math.max(0f, Math.min(1f, vignette)) * 0.7f * 255f);
            Paint shade = new Paint(Paint.ANTI_ALIAS_FLAG);
            shade.setShader(new RadialGradient(width / 2f, height / 2f, radius,
                    new int[] {0x00000000, 0x00000000, edgeAlpha << 24},
                    new float[] {0f, 0.45f, 1f}, Shader.TileMode.CLAMP));
            canvas.drawRect(0f, 0f, width, height, shade);
        }
        return result;
    }

    /**
     * The colour part of the grade as one matrix (the vignette aside); the camera preview's layer paint shows it too.
     */
    public static ColorMatrix gradeMatrix() {
        // The palette values (tone, color, warmth, tint) count only as far as the intensity lets
        // them, as in AdjustmentStore.isNeutral.
        float intensity = AdjustmentStore.intensity.getFloatValue();
        float tone = AdjustmentStore.tone.getFloatValue() * intensity;
        float color = AdjustmentStore.color.getFloatValue() * intensity;
        float warmth = AdjustmentStore.warmth.getFloatValue() * intensity;
        float tint = AdjustmentStore.tint.getFloatValue() * intensity;
        float brightness = AdjustmentStore.brightness.getFloatValue();
        float shadows = AdjustmentStore.shadows.getFloatValue();
        float fade = AdjustmentStore.fade.getFloatValue();

        // Saturation, with the palette's color axis adding or taking up to 30%.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(Math.max(0f, AdjustmentStore.saturation.getFloatValue() * (1f + color * 0.3f)));
        // Brightness scales every channel.
        ColorMatrix scale = new ColorMatrix();
        scale.setScale(brightness, brightness, brightness, 1f);
        matrix.postConcat(scale);
        // Tone shifts all channels; warmth moves red against blue, tint moves green against
        // red and blue.
        float toneShift = tone * 25f;
        float warmShift = warmth * 30f;
        float tintShift = tint * 30f;
        matrix.postConcat(new ColorMatrix(new float[] {
                1f, 0f, 0f, 0f, toneShift + warmShift - tintShift * 0.5f,
                0f, 1f, 0f, 0f, toneShift + tintShift,
                0f, 0f, 1f, 0f, toneShift - warmShift - tintShift * 0.5f,
                0f, 0f, 0f, 1f, 0f}));
        // Shadows lift the blacks toward white by their amount while white stays white.
        float lift = Math.max(0f, Math.min(1f, shadows));
        ColorMatrix shadowLift = new ColorMatrix();
        shadowLift.setScale(1f - lift, 1f - lift, 1f - lift, 1f);
        shadowLift.postConcat(new ColorMatrix(new float[] {
                1f, 0f, 0f, 0f, 255f * lift,
                0f, 1f, 0f, 0f, 255f * lift,
                0f, 0f, 1f, 0f, 255f * lift,
                0f, 0f, 0f, 1f, 0f}));
        matrix.postConcat(shadowLift);
        // Fade pulls every channel up to 30% of the way toward mid grey.
        float fadeAmount = Math.max(0f, Math.min(1f, fade)) * 0.3f;
        matrix.postConcat(new ColorMatrix(new float[] {
                1f - fadeAmount, 0f, 0f, 0f, 128f * fadeAmount,
                0f, 1f - fadeAmount, 0f, 0f, 128f * fadeAmount,
                0f, 0f, 1f - fadeAmount, 0f, 128f * fadeAmount,
                0f, 0f, 0f, 1f, 0f}));
        return matrix;
    }
}
