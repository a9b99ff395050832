/*
 * Factory for u73 values built from four corner sizes; defaultShape is computed once when the
 * class loads, and getDefaultShape returns that shared instance, while createDefaultShape builds a
 * new one on each call.
 */
package unnamed;

public abstract class CornerShapes {

    public static final u73 defaultShape = createDefaultShape();

    // Shape with every corner rounded at 50 percent.
    public static final u73 createDefaultShape() {
        tp2 percentSize = new tp2(50.0f);
        return new u73(percentSize, percentSize, percentSize, percentSize);
    }

    public static final u73 allCorners(float f) {
        ou0 size = new ou0(f);
        return new u73(size, size, size, size);
    }

    // Rounds only the two top corners.
    public static u73 topCorners(float f, float f2) {
        // f and f2 fill the first two positions and the last two get zero.
        return new u73(new ou0(f), new ou0(f2), new ou0(0.0f), new ou0(0.0f));
    }

    public static final u73 getDefaultShape() {
        return defaultShape;
    }
}
