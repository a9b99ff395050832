package unnamed;

/**
 * Brightness figures of one preview frame, as CameraController's highlight guard and dark-scene
 * check read them: the share of pure-white and near-white pixels and of dark pixels (0 to 1), and
 * the mean luma (0 to 255).
 */
public final class ExposureStats {
    public final float pureWhite;
    public final float nearWhite;
    public final float darkShare;
    public final float meanLuma;

    public ExposureStats(float pureWhite, float nearWhite, float darkShare, float meanLuma) {
        this.pureWhite = pureWhite;
        this.nearWhite = nearWhite;
        this.darkShare = darkShare;
        this.meanLuma = meanLuma;
    }
}
