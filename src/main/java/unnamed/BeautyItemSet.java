package unnamed;

/**
 * The beauty items chosen for the shot being taken. enabled is set while a non-empty beauty
 * selection applies; PrefsInitCoroutine then holds the live-photo finish back until it is saved.
 */
public final class BeautyItemSet {
    public static volatile boolean enabled;

    private BeautyItemSet() {
    }

    /** Drops the beauty selection (PhotoFilterTask before a new filter pick, TaskRunnable3 kind 0 after a restore). */
    public static void reset() {
        enabled = false;
    }
}
