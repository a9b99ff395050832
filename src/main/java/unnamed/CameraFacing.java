package unnamed;

/**
 * The hidden lens a probe looks for: the ultra-wide or the tele. label names it in the log.
 */
public enum CameraFacing {
    UW("超广角"),
    TELE("长焦");

    public final String label;

    CameraFacing(String label) {
        this.label = label;
    }
}
