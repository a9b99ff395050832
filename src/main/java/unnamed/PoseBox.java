/*
 * Immutable float rectangle given by its four edges, with helpers for center, size, growing on
 * every side, merging with another box and copying with a new bottom. equals compares every edge
 * with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, which stays consistent with
 * the Float.hashCode-based hash.
 */
package unnamed;

public final class PoseBox {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public PoseBox(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    // Copies the box; the given bottom is used unless bit 8 of the mask is set.
    public static PoseBox copy(PoseBox poseBox, float f, int i) {
        return new PoseBox(poseBox.left, poseBox.top, poseBox.right, (i & 8) != 0 ? poseBox.bottom : f);
    }

    public static PoseBox inflate(PoseBox poseBox, float f) {
        // Moves every edge outward by f: box (0,0,10,10) with f=2 gives (-2,-2,12,12), and a
        // negative f shrinks the box.
        return new PoseBox(poseBox.left - f, poseBox.top - f, poseBox.right + f, poseBox.bottom + f);
    }

    public final float centerY() {
        // Midpoint of the horizontal edges; top 4 and bottom 10 give 7.
        return (this.top + this.bottom) * 0.5f;
    }

    public final float centerX() {
        return (this.left + this.right) * 0.5f;
    }

    public final float height() {
        // No edge order is enforced, so a box whose bottom lies above its top has a negative
        // height.
        return this.bottom - this.top;
    }

    public final float width() {
        return this.right - this.left;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PoseBox)) {
                return false;
            }
            PoseBox poseBox = (PoseBox) obj;
            if (Float.compare(this.left, poseBox.left) != 0 || Float.compare(this.top, poseBox.top) != 0 || Float.compare(this.right, poseBox.right) != 0 || Float.compare(this.bottom, poseBox.bottom) != 0) {
                return false;
            }
        }
        return true;
    }

    public final PoseBox union(PoseBox poseBox) {
        // Throws NullPointerException at once on a null argument.
        poseBox.getClass();
        // Smallest box holding both: (0,0,5,5) with (3,-1,8,4) gives (0,-1,8,5).
        return new PoseBox(Math.min(this.left, poseBox.left), Math.min(this.top, poseBox.top), Math.max(this.right, poseBox.right), Math.max(this.bottom, poseBox.bottom));
    }

    public final int hashCode() {
        int mixed = (Float.hashCode(this.left) * 31 + Float.hashCode(this.top)) * 31;
        // Combines left, top, right and bottom in that order with multiplier 31.
        return Float.hashCode(this.bottom) + (mixed + Float.hashCode(this.right)) * 31;
    }

    public final String toString() {
        return "PoseBox(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }
}
