/*
 * Holds the state for mapping points through an image transform: a matrix, bounds and a listener.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;

public final class ImageTransformState extends MatrixPointMapper {

    public static final PointF DEFAULT_PIVOT = new PointF(2.0F, 2.0F);

    public Matrix matrix;

    public Rect bounds;

    public final TransformListener listener;

    public ImageTransformState(TransformListener listener) {
        // aspectRatio comes from the superclass; it and bounds start null, and matrix stays null
        // by default.
        aspectRatio = null;
        bounds = null;
        this.listener = listener;
    }
}
