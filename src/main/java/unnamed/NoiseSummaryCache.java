package unnamed;

/**
 * The last multi-frame denoise learning summary for this device model, restored from mola_noise
 * at start; empty when there is none.
 */
public final class NoiseSummaryCache {
    public static volatile String summary = "";

    private NoiseSummaryCache() {
    }
}
