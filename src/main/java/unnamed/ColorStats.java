package unnamed;

/**
 * Tone and colour figures of one sample photo, as the calibration estimate (CollectFlow variant 1)
 * reads them, all on the 0..255 scale: the black and white levels (low and high luma percentiles),
 * the mean luma, the mean chroma (named gamma at the call site: the estimate turns the ratio of two
 * samples' chroma into the saturation factor), and the mean red, green and blue.
 */
public final class ColorStats {
    public final float min;
    public final float mean;
    public final float max;
    public final double gamma;
    public final double redRatio;
    public final double greenLevel;
    public final double blueLevel;

    public ColorStats(float min, float mean, float max, double gamma, double redRatio, double greenLevel, double blueLevel) {
        this.min = min;
        this.mean = mean;
        this.max = max;
        this.gamma = gamma;
        this.redRatio = redRatio;
        this.greenLevel = greenLevel;
        this.blueLevel = blueLevel;
    }
}
