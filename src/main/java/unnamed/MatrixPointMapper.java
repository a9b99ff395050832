/*
 * Maps a view point through the transform matrix held by this object, which must be an
 * ImageTransformState. The matrix is read and applied under that object's lock. The result is a
 * MappedPoint carrying the mapped coordinates and this mapper's aspectRatio.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Rational;

public abstract class MatrixPointMapper {
    public Rational aspectRatio;

    public final MappedPoint mapPoint(float x, float y) {
        // The cast throws ClassCastException for any other subclass.
        ImageTransformState imageTransformState = (ImageTransformState) this;
        float[] dst = {x, y};
        PointF pointF;
        synchronized (imageTransformState) {
            Matrix matrix = imageTransformState.matrix;
            if (matrix == null) {
                // With no matrix, the input point is ignored and DEFAULT_PIVOT is returned.
                pointF = ImageTransformState.DEFAULT_PIVOT;
            } else {
                // mapPoints overwrites dst in place, so dst now holds the mapped x and y.
                matrix.mapPoints(dst);
                pointF = new PointF(dst[0], dst[1]);
            }
        }
        MappedPoint mappedPoint = new MappedPoint();
        mappedPoint.x = pointF.x;
        mappedPoint.y = pointF.y;
        mappedPoint.aspectRatio = this.aspectRatio;
        return mappedPoint;
    }
}
