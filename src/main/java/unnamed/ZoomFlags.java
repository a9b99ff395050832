/*
 * Value holding two auto flags and a mode, fixed at true, true and Inherit.
 */
package unnamed;

public final class ZoomFlags {
    public final boolean autoExposure;
    public final boolean autoFocus;
    public final FlagMode mode = FlagMode.Inherit;

    public ZoomFlags() {
        this.autoExposure = true;
        this.autoFocus = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZoomFlags)) {
            return false;
        }
        ZoomFlags zoomFlags = (ZoomFlags) other;
        // Every instance gets the same field values, so any two ZoomFlags compare equal and share
        // one hash code.
        return this.mode == zoomFlags.mode && this.autoFocus == zoomFlags.autoFocus && this.autoExposure == zoomFlags.autoExposure;
    }

    @Override
    public final int hashCode() {
        // The hash mixes in mode, then autoFocus, then adds autoExposure's hash.
        int combined = HashUtils.combineFlag(this.mode.hashCode() * 31, 29791, this.autoFocus);
        return Boolean.hashCode(this.autoExposure) + combined;
    }
}
