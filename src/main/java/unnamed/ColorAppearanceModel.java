/*
 * Derives a colour appearance model's viewing-condition constants from the IoUtils white point,
 * background luminance and xyzToCone matrix. The results are held in immutable public fields.
 * createDefaultModel runs once during static initialisation to fill DEFAULT, and the rest of the
 * class reads only plain fields.
 */
package unnamed;

/**
 * Color appearance model parameters (CAM16).
 */
public final class ColorAppearanceModel {

    public final float adaptingLuminance;

    public final float achromaticResponse;

    public final float nBb;

    public final float ncb;

    public final float surroundImpact;

    public final float discountFactor;

    /**
     * The array reference is stored directly, so its elements can still be changed through this
     * field.
     */
    public final float[] rgbFactors;

    public final float fl;

    public final float flRoot;

    public final float backgroundInduction;

    /** Default appearance model (average surround). */
    public static final ColorAppearanceModel DEFAULT = createDefaultModel();

    /**
     * The computation runs in a fixed order. First the white point's cone response, then the
     * degree of discounting, then per-channel adaptation factors, then the luminance adaptation
     * fl, and last the white point's compressed achromatic response.
     */
    private static ColorAppearanceModel createDefaultModel() {
        float whiteX = IoUtils.whitePoint[0];
        float whiteY = IoUtils.whitePoint[1];
        float whiteZ = IoUtils.whitePoint[2];

        // 200 / PI = 63.66197723675813
        float referenceLuminance = (float) (IoUtils.backgroundLuminance() * 63.66197723675813 / 100.0);

        // Each cone component is one row of xyzToCone multiplied by the white-point vector.
        float conelR = IoUtils.xyzToCone[0][0] * whiteX + IoUtils.xyzToCone[0][1] * whiteY + IoUtils.xyzToCone[0][2] * whiteZ;
        float conelG = IoUtils.xyzToCone[1][0] * whiteX + IoUtils.xyzToCone[1][1] * whiteY + IoUtils.xyzToCone[1][2] * whiteZ;
        float conelB = IoUtils.xyzToCone[2][0] * whiteX + IoUtils.xyzToCone[2][1] * whiteY + IoUtils.xyzToCone[2][2] * whiteZ;

        // 1/3.6 = 0.2777778
        float discountFactor = 1.0f * (1.0f - 0.2777778f * ((float) Math.exp((-referenceLuminance - 42.0f) / 92.0f)));

        // Clamps the degree of discounting to the range 0 to 1.
        double discountValue = discountFactor;
        if (discountValue > 1.0) {
            discountFactor = 1.0f;
        }
        if (discountValue < 0.0) {
            discountFactor = 0.0f;
        }

        // A factor of 1 gives 100/cone, which is full adaptation; 0 gives 1, which is no
        // adaptation. For example, with a factor of 0.9 and a cone value of 95, the result is
        // 100/95*0.9 + 0.1 ≈ 1.047.
        float adaptLr = 100.0f / conelR * discountFactor + 1.0f - discountFactor;
        float adaptLg = 100.0f / conelG * discountFactor + 1.0f - discountFactor;
        float adaptLb = 100.0f / conelB * discountFactor + 1.0f - discountFactor;
        float[] rgbFactors = { adaptLr, adaptLg, adaptLb };

        float theta5L = 1.0f + 5.0f * referenceLuminance;
        float oneOverTheta5L = 1.0f / theta5L;
        // k^4, where k = 1/(5L+1), blends linear and cube-root luminance terms in fl. A larger L
        // shrinks k^4 and shifts the weight toward the cube-root term.
        float oneOverTheta5LToTheFourth = oneOverTheta5L * oneOverTheta5L * oneOverTheta5L * oneOverTheta5L;

        float fl = (oneOverTheta5LToTheFourth * referenceLuminance)
                + (0.1f * (1.0f - oneOverTheta5LToTheFourth)
                * (1.0f - oneOverTheta5LToTheFourth)
                * (float) Math.cbrt(referenceLuminance * 5.0));

        float adaptingLuminance = IoUtils.backgroundLuminance() / whiteY;
        float flRoot = (float) Math.pow(fl, 0.25);

        float backgroundInduction = 1.48f + (float) Math.sqrt((double) adaptingLuminance);
        // Larger luminance ratios give smaller nBb, because the ratio is raised to the 0.2 power
        // in the denominator.
        float nBb = 0.725f / (float) Math.pow((double) adaptingLuminance, 0.2);
        float ccw = nBb;

        // Each adapted cone value is raised to 0.42 and then compressed by 400x/(x+27.13), which
        // keeps the result below 400.
        float adjRLMS0 = (float) Math.pow((rgbFactors[0] * fl * conelR) / 100.0, 0.42);
        float adjRLMS1 = (float) Math.pow((rgbFactors[1] * fl * conelG) / 100.0, 0.42);
        float adjRLMS2 = (float) Math.pow((rgbFactors[2] * fl * conelB) / 100.0, 0.42);
        float[] adjustedRGB = {
                400.0f * adjRLMS0 / (adjRLMS0 + 27.13f),
                400.0f * adjRLMS1 / (adjRLMS1 + 27.13f),
                400.0f * adjRLMS2 / (adjRLMS2 + 27.13f)
        };

        // Weights the compressed channels 2, 1 and 0.05 and scales the sum by nBb.
        float achromaticResponse = ccw * (adjustedRGB[0] * 2.0f + adjustedRGB[1] + 0.05f * adjustedRGB[2]);

        float surroundImpact = 0.69f;
        float chromaticInduction = 1.0f;

        // Argument order matters. The local ccw (equal to nBb) goes into ncb, and the constant 1.0
        // goes into the discountFactor field. The clamped discount computed above is used only
        // inside rgbFactors.
        return new ColorAppearanceModel(
                adaptingLuminance, achromaticResponse, nBb, ccw,
                surroundImpact, chromaticInduction,
                rgbFactors, fl, flRoot, backgroundInduction);
    }

    public ColorAppearanceModel(
            float adaptingLuminance,
            float achromaticResponse,
            float nBb,
            float ncb,
            float surroundImpact,
            float discountFactor,
            float[] rgbFactors,
            float fl,
            float flRoot,
            float backgroundInduction) {
        this.adaptingLuminance = adaptingLuminance;
        this.achromaticResponse = achromaticResponse;
        this.nBb = nBb;
        this.ncb = ncb;
        this.surroundImpact = surroundImpact;
        this.discountFactor = discountFactor;
        this.rgbFactors = rgbFactors;
        this.fl = fl;
        this.flRoot = flRoot;
        this.backgroundInduction = backgroundInduction;
    }
}
