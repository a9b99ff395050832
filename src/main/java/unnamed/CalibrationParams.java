package unnamed;

/**
 * Calibration against the stock camera, stored per device model in mola_calibration. Offsets
 * (ev, black, white, warmth, tint) default to 0 and multipliers (gamma, contrast, sat, sharpen)
 * to 1.
 */
public final class CalibrationParams {
    public final float ev;
    public final int black;
    public final int white;
    public final float gamma;
    public final float contrast;
    public final float sat;
    public final float sharpen;
    public final float warmth;
    public final float tint;

    public CalibrationParams() {
        this(0.0F, 0, 0, 1.0F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F);
    }

    public CalibrationParams(float ev, int black, int white, float gamma, float contrast, float sat, float sharpen, float warmth, float tint) {
        this.ev = ev;
        this.black = black;
        this.white = white;
        this.gamma = gamma;
        this.contrast = contrast;
        this.sat = sat;
        this.sharpen = sharpen;
        this.warmth = warmth;
        this.tint = tint;
    }

    public final CalibrationParams copy() {
        return new CalibrationParams(ev, black, white, gamma, contrast, sat, sharpen, warmth, tint);
    }

    /**
     * Bit n of mask keeps the current value of the n-th field (ev = bit 0 ... tint = bit 8)
     * instead of the one passed.
     */
    public static CalibrationParams copy$default(CalibrationParams params, float ev, int black, int white, float gamma, float contrast, float sat, float sharpen, float warmth, float tint, int mask) {
        return new CalibrationParams((mask & 1) != 0 ? params.ev : ev, (mask & 2) != 0 ? params.black : black, (mask & 4) != 0 ? params.white : white,
                (mask & 8) != 0 ? params.gamma : gamma, (mask & 16) != 0 ? params.contrast : contrast, (mask & 32) != 0 ? params.sat : sat,
                (mask & 64) != 0 ? params.sharpen : sharpen, (mask & 128) != 0 ? params.warmth : warmth, (mask & 256) != 0 ? params.tint : tint);
    }

    /**
     * Sharpening is left out: it only shows on the saved photo, so params that differ only in
     * sharpen still count as default.
     */
    public final boolean isDefault() {
        return Math.abs(ev) < 0.001F && black == 0 && white == 0 && Math.abs(gamma - 1.0F) < 0.001F && Math.abs(contrast - 1.0F) < 0.001F
                && Math.abs(sat - 1.0F) < 0.001F && Math.abs(warmth) < 0.001F && Math.abs(tint) < 0.001F;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalibrationParams)) {
            return false;
        }
        CalibrationParams params = (CalibrationParams) other;
        return Float.compare(ev, params.ev) == 0 && black == params.black && white == params.white && Float.compare(gamma, params.gamma) == 0
                && Float.compare(contrast, params.contrast) == 0 && Float.compare(sat, params.sat) == 0 && Float.compare(sharpen, params.sharpen) == 0
                && Float.compare(warmth, params.warmth) == 0 && Float.compare(tint, params.tint) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(ev);
        result = result * 31 + black;
        result = result * 31 + white;
        result = result * 31 + Float.hashCode(gamma);
        result = result * 31 + Float.hashCode(contrast);
        result = result * 31 + Float.hashCode(sat);
        result = result * 31 + Float.hashCode(sharpen);
        result = result * 31 + Float.hashCode(warmth);
        return result * 31 + Float.hashCode(tint);
    }
}
