/*
 * Holds a rectangle's left, top, right and bottom edges. When invoked, it treats the first
 * argument as a UiComposer and draws a contour with those edges through
 * CameraOverlays.drawContour, passing ChangedFlags.update(1). It then returns UnitValue.INSTANCE.
 */
package unnamed;

public final class BoxDrawFunction
        implements BinaryFunction {

    public final float left, top, right, bottom;

    public final int type;

    public BoxDrawFunction(
            float left,
            float top,
            float right,
            float bottom,
            int radiusIndex,
            int type) {

        this.type = type;

        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final Object invoke(
            Object obj,
            Object idx) {

        switch (type) {
            case 0:
                break;
        }

        // The cast throws ClassCastException if the first argument is not a UiComposer.
        UiComposer composer = (UiComposer) obj;

        CameraOverlays.drawContour(
                left,
                top,
                right,
                bottom,
                composer,
                ChangedFlags.update(1));
        return UnitValue.INSTANCE;
    }
}
