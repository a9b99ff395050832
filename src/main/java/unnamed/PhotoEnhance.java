package unnamed;

import android.graphics.Bitmap;

/**
 * The user's calibration against the stock camera applied to a still, in the order and with the
 * figures GpuTranscodeRenderer's shader uses for video: white-balance gains (warmth w: red 1 + 0.1w,
 * blue 1 - 0.1w; tint t: green 1 - 0.08t), black and white levels (in 255ths, white an offset from
 * 255), gamma, contrast around 0.5, the optional highlight shoulder (above 200/255 eased out to
 * 250/255), then saturation around luma.
 */
public final class PhotoEnhance {
    public static final PhotoEnhance INSTANCE = new PhotoEnhance();

    private PhotoEnhance() {
    }

    /** Returns a graded copy of bitmap; the source is left as it is. */
    public final Bitmap applyToneCurve(Bitmap bitmap, CalibrationParams params, boolean shoulder) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] gains = {1.0F + 0.1F * params.warmth, 1.0F - 0.08F * params.tint, 1.0F - 0.1F * params.warmth};
        boolean balance = Math.abs(gains[0] - 1.0F) > 0.001F || Math.abs(gains[1] - 1.0F) > 0.001F || Math.abs(gains[2] - 1.0F) > 0.001F;
        float black = params.black / 255.0F;
        float white = (255 + params.white) / 255.0F;
        float range = Math.max(white - black, 0.004F);
        float[] c = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            c[0] = ((pixel >> 16) & 0xFF) / 255.0F;
            c[1] = ((pixel >> 8) & 0xFF) / 255.0F;
            c[2] = (pixel & 0xFF) / 255.0F;
            for (int k = 0; k < 3; k++) {
                float v = c[k];
                if (balance) {
                    v = clamp(v * gains[k]);
                }
                v = clamp((v - black) / range);
                if (Math.abs(params.gamma - 1.0F) > 0.001F) {
                    v = (float) Math.pow(v, params.gamma);
                }
                if (Math.abs(params.contrast - 1.0F) > 0.001F) {
                    v = clamp((v - 0.5F) * params.contrast + 0.5F);
                }
                if (shoulder && v >= 0.784F) {
                    float t = clamp((v - 0.784F) / 0.216F);
                    v = 0.784F + 0.196F * (1.0F - (1.0F - t) * (1.0F - t));
                }
                c[k] = v;
            }
            float luma = 0.299F * c[0] + 0.587F * c[1] + 0.114F * c[2];
            int argb = pixel & 0xFF000000;
            for (int k = 0; k < 3; k++) {
                int level = Math.round(clamp(luma + (c[k] - luma) * params.sat) * 255.0F);
                argb |= level << (16 - 8 * k);
            }
            pixels[i] = argb;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static float clamp(float value) {
        return value < 0.0F ? 0.0F : (value > 1.0F ? 1.0F : value);
    }
}
