/*
 * Picks where camera output for one capture surface is written. It goes either straight to the
 * caller's Surface or, on API 29 and above, to an intermediate YUV_420_888 image reader, plus an
 * ImageWriter aimed at the caller's Surface. The intermediate path is used when the
 * occupied-surface quirk is registered or the caller forces it. The reader's listener runs on the
 * shared executor; lock, closed and lastTimestamp are not touched in the constructor.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.media.ImageWriter;
import android.os.Build;
import android.util.Size;
import android.view.Surface;

import androidx.camera.extensions.internal.compat.quirk.CaptureOutputSurfaceOccupiedQuirk;

public final class CaptureOutputSurface {
    public final Object lock = new Object();
    public boolean closed = false;
    public long lastTimestamp = -1;
    public final boolean forceIntermediate;
    public final boolean needsIntermediate;
    public final ImageReaderWrapper intermediateSurface;
    public final Surface outputSurface;
    public final ImageWriter imageWriter;

    public CaptureOutputSurface(Surface outputSurface, Size size, boolean forceIntermediate) {
        boolean needs = false;
        this.forceIntermediate = forceIntermediate;
        if (QuirkRegistry.instance.get(CaptureOutputSurfaceOccupiedQuirk.class) != null) {
            needs = true;
        }
        if (forceIntermediate) {
            needs = true;
        }
        this.needsIntermediate = needs;
        // Below API 29 needsIntermediate can be true while no reader is built, so check
        // intermediateSurface for null rather than relying on the flag.
        if (Build.VERSION.SDK_INT >= 29 && needs) {
            AppLog.log("CaptureOutputSurface", "Enabling intermediate surface");
            // The reader holds at most 2 images at a time.
            ImageReaderWrapper ir = LayoutModifier.createImageReader(size.getWidth(), size.getHeight(), ImageFormat.YUV_420_888, 2);
            this.intermediateSurface = ir;
            this.outputSurface = ir.getSurface();
            // outputSurface here is the constructor parameter, not the field, so the writer
            // targets the caller's Surface while the field points at the reader.
            this.imageWriter = ImageWriterFactory.newInstance(outputSurface);
            ir.setOnImageAvailableListener(new TaskListener(this, 9), AppUtils.getSharedExecutor());
        } else {
            this.outputSurface = outputSurface;
            this.intermediateSurface = null;
            this.imageWriter = null;
        }
    }
}
