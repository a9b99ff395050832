/*
 * Converts CIE XYZ values to a packed sRGB color and composites two ARGB colors with integer alpha
 * blending; compositeArgb computes the combined alpha and passes it to blendChannel for each
 * channel.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorUtils {
    public static final int DEFAULT_COLOR;

    static {
        DEFAULT_COLOR = 0;
        new ThreadLocal();
    }

    /**
     * Inputs use the 0 to 100 XYZ scale: the standard linear sRGB matrix is applied and divided by
     * 100. Each encoded channel is rounded to 0..255 and clamped, so negative values end at 0.
     */
    public static int xyzToArgb(double x, double y, double z) {
        double r = (-0.4986 * z + (-1.5372 * y + 3.2406 * x)) / 100.0;
        double g = (0.0415 * z + (1.8758 * y + -0.9689 * x)) / 100.0;
        double b = (1.057 * z + (-0.204 * y + 0.0557 * x)) / 100.0;
        // sRGB gamma companding
        double rLinear = r > 0.0031308 ? Math.pow(r, 0.4166666666666667) * 1.055 - 0.055 : r * 12.92;
        double gLinear = g > 0.0031308 ? Math.pow(g, 0.4166666666666667) * 1.055 - 0.055 : g * 12.92;
        double bLinear = b > 0.0031308 ? Math.pow(b, 0.4166666666666667) * 1.055 - 0.055 : b * 12.92;
        int red = (int) Math.round(rLinear * 255.0);
        int redClamped = red < 0 ? 0 : Math.min(red, 255);
        int green = (int) Math.round(gLinear * 255.0);
        int greenClamped = green < 0 ? 0 : Math.min(green, 255);
        int blue = (int) Math.round(bLinear * 255.0);
        return Color.rgb(redClamped, greenClamped, blue >= 0 ? Math.min(blue, 255) : 0);
    }

    public static int compositeArgb(int foreground, int background) {
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        // Combined alpha is 255 minus the product of both transparencies over 255; foreground
        // alpha 128 over an opaque background gives 255 - (127 * 0) / 255 = 255.
        int alpha = 255 - (((255 - foregroundAlpha) * (255 - backgroundAlpha)) / 255);
        return Color.argb(alpha, blendChannel(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, alpha), blendChannel(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, alpha), blendChannel(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, alpha));
    }

    public static int blendChannel(int foreground, int foregroundAlpha, int background, int backgroundAlpha, int alpha) {
        // Both colors fully transparent give alpha 0, and returning here avoids dividing by zero.
        if (alpha == 0) {
            return 0;
        }
        // A channel of 255 at alpha 128 over a channel of 0 at alpha 255 gives (255 * 255 * 128) /
        // (255 * 255) = 128, truncated by integer division.
        return ((255 - foregroundAlpha) * (background * backgroundAlpha) + foreground * 255 * foregroundAlpha) / (alpha * 255);
    }
}
