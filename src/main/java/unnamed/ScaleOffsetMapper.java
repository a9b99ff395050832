package unnamed;

public final class ScaleOffsetMapper {
    public final float scale;
    public final float offsetX;
    public final float offsetY;

    public ScaleOffsetMapper(float scale, float offsetX, float offsetY) {
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * Scales a packed (x, y) float pair around the center of a cx by cy area, then offsets it.
     */
    public final long transformPacked(float cx, float cy, long packed) {
        // High 32 bits hold x and low 32 bits hold y as float bits. Example: cx 100, scale 2, x 60
        // gives (60 - 50) * 2 + 50 = 70, plus offsetX.
        float pcx = cx / 2.0F;
        float pcy = cy / 2.0F;
        float px = Float.intBitsToFloat((int) (packed >> 32)) - pcx;
        float newX = px * scale + pcx + offsetX;
        float py = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL)) - pcy;
        float newY = py * scale + pcy + offsetY;
        // Masking y stops its sign bit from spreading over the x half.
        return ((long) Float.floatToRawIntBits(newX) << 32) | (Float.floatToRawIntBits(newY) & 0xFFFFFFFFL);
    }
}
