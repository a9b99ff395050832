/*
 * Immutable rectangle with four corner radii, each radius a long that packs an x and a y float.
 * Equality compares the edges with Float.compare and the corners with ComposeUtils.radiusEquals,
 * and hashCode folds the same eight values with multiplier 31. toString picks the shortest of
 * three forms that still describes every corner.
 */
package unnamed;

public final class RoundRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    /**
     * Packed radius: the x float bits are in the high 32 bits and the y bits in the low 32, as
     * toString unpacks them.
     */
    public final long topLeft;
    public final long topRight;
    public final long bottomRight;
    public final long bottomLeft;

    static {
        long radius = 0;
        Strings.create(0.0f, 0.0f, 0.0f, 0.0f, radius);
    }

    public RoundRect(float left, float top, float right, float bottom, long topLeft, long topRight, long bottomRight, long bottomLeft) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundRect)) {
            return false;
        }
        RoundRect other = (RoundRect) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(this.left, other.left) == 0 && Float.compare(this.top, other.top) == 0 && Float.compare(this.right, other.right) == 0 && Float.compare(this.bottom, other.bottom) == 0 && ComposeUtils.radiusEquals(this.topLeft, other.topLeft) && ComposeUtils.radiusEquals(this.topRight, other.topRight) && ComposeUtils.radiusEquals(this.bottomRight, other.bottomRight) && ComposeUtils.radiusEquals(this.bottomLeft, other.bottomLeft);
    }

    @Override
    public final int hashCode() {
        // Starts from left's hash times 31, folds in top, right and bottom, then the first three
        // corners, and adds bottomLeft's hash last.
        return Long.hashCode(this.bottomLeft) + HashUtils.hashLong(HashUtils.hashLong(HashUtils.hashLong(HashUtil.hashFloat(this.bottom, HashUtil.hashFloat(this.right, HashUtil.hashFloat(this.top, Float.hashCode(this.left) * 31, 31), 31), 31), 31, this.topLeft), 31, this.topRight), 31, this.bottomRight);
    }

    @Override
    public final String toString() {
        String rect = ComparatorUtils.formatFloat(this.left) + ", " + ComparatorUtils.formatFloat(this.top) + ", " + ComparatorUtils.formatFloat(this.right) + ", " + ComparatorUtils.formatFloat(this.bottom);
        long topLeftRadius = this.topLeft;
        long topRightRadius = this.topRight;
        long bottomRightRadius = this.bottomRight;
        long bottomLeftRadius = this.bottomLeft;
        // Uniform corners use a shorter form; otherwise each corner is printed through
        // radiusToString.
        if (ComposeUtils.radiusEquals(topLeftRadius, topRightRadius) && ComposeUtils.radiusEquals(topRightRadius, bottomRightRadius) && ComposeUtils.radiusEquals(bottomRightRadius, bottomLeftRadius)) {
            // x is packed in the high 32 bits, y in the low 32 bits
            int xBits = (int) (topLeftRadius >> 32);
            int yBits = (int) (topLeftRadius & 4294967295L);
            // Uses float ==, so x and y of 4 and 4 print radius= followed by the formatted 4,
            // while 4 and 2 print separate x= and y= parts; a NaN radius never matches itself and
            // takes the x/y form.
            if (Float.intBitsToFloat(xBits) == Float.intBitsToFloat(yBits)) {
                StringBuilder radiusBuilder = StringBuilders.builder("RoundRect(rect=", rect, ", radius=");
                radiusBuilder.append(ComparatorUtils.formatFloat(Float.intBitsToFloat(xBits)));
                radiusBuilder.append(')');
                return radiusBuilder.toString();
            }
            StringBuilder xyBuilder = StringBuilders.builder("RoundRect(rect=", rect, ", x=");
            xyBuilder.append(ComparatorUtils.formatFloat(Float.intBitsToFloat(xBits)));
            xyBuilder.append(", y=");
            xyBuilder.append(ComparatorUtils.formatFloat(Float.intBitsToFloat(yBits)));
            xyBuilder.append(')');
            return xyBuilder.toString();
        }
        StringBuilder cornerBuilder = StringBuilders.builder("RoundRect(rect=", rect, ", topLeft=");
        cornerBuilder.append((Object) ComposeUtils.radiusToString(topLeftRadius));
        cornerBuilder.append(", topRight=");
        cornerBuilder.append((Object) ComposeUtils.radiusToString(topRightRadius));
        cornerBuilder.append(", bottomRight=");
        cornerBuilder.append((Object) ComposeUtils.radiusToString(bottomRightRadius));
        cornerBuilder.append(", bottomLeft=");
        cornerBuilder.append((Object) ComposeUtils.radiusToString(bottomLeftRadius));
        cornerBuilder.append(')');
        return cornerBuilder.toString();
    }
}
