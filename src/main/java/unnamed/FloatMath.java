package unnamed;

/**
 * Small float formulas shared by the crop and layout code.
 */
public final class FloatMath {
    private FloatMath() {
    }

    /**
     * Maps a fraction measured from the far end of a span back onto the span: (whole - fraction)
     * * span + start. For example, whole 1, fraction 0.25, span 0.5 and start 0.1 give 0.475.
     */
    public static float mapComplement(float whole, float fraction, float span, float start) {
        return (whole - fraction) * span + start;
    }
}
