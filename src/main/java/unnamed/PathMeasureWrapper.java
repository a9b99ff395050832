/*
 * Wraps a platform PathMeasure to copy a distance range of the measured path into another path.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

public final class PathMeasureWrapper {
    public final PathMeasure measure;

    public PathMeasureWrapper(PathMeasure platformPathMeasure) {
        this.measure = platformPathMeasure;
    }

    public final void extractSegment(float startDistance, float endDistance, SourceHolder destination) {
        // A null destination only logs a report; otherwise the segment goes into its internal
        // path, starting with a move-to since the last argument is true.
        if (destination != null) {
            Path path = destination.internalPath;
            this.measure.getSegment(startDistance, endDistance, path, true);
            return;
        }
        Logger2.report("Unable to obtain android.graphics.Path");
    }
}
