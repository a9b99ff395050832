/*
 * Provides shared border specs and a factory that returns one of two cached specs when the radius
 * stays at NaN, or builds a new spec otherwise.
 */
package unnamed;

public abstract class BorderStyles {
    public static final SnapshotAdapter transparentBorder = new SnapshotAdapter(new IoDispatcherConfig(9));
    public static final BorderSpec filledBorder;
    public static final BorderSpec emptyBorder;

    static {
        long color = ColorKt.transparent;
        filledBorder = new BorderSpec(true, Float.NaN, color);
        emptyBorder = new BorderSpec(false, Float.NaN, color);
    }

    /**
     * Mask value 1 sets bounded and mask value 2 resets the radius to NaN, so border(3, 8f) takes
     * the cached filledBorder path whenever DpUtils.equalsValue matches NaN with NaN.
     */
    public static BorderSpec border(int mask, float radius) {
        boolean bounded = (mask & 1) != 0;
        if ((mask & 2) != 0) {
            radius = Float.NaN;
        }
        long color = ColorKt.transparent;
        // The shared instances are reused unless a custom radius is given
        if (!DpUtils.equalsValue(radius, Float.NaN) || !ColorKt.colorEquals(color, color)) {
            return new BorderSpec(bounded, radius, color);
        }
        if (bounded) {
            return filledBorder;
        }
        return emptyBorder;
    }
}
