package unnamed;

/**
 * Outcome of a hidden-camera probe: whether the camera is usable, whether the outcome is
 * conclusive enough to store, the reason shown in the log, and whether a failure counts as one
 * strike towards storing it.
 */
public final class ProbeResult {
    public final boolean usable;
    public final boolean conclusive;
    public final String reason;
    public final boolean countable;

    public ProbeResult(boolean usable, boolean conclusive, String reason, boolean countable) {
        this.usable = usable;
        this.conclusive = conclusive;
        this.reason = reason;
        this.countable = countable;
    }
}
