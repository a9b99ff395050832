package unnamed;

import android.graphics.RectF;
import android.location.Location;

/**
 * How the clip of a live photo is re-rendered: aspect ratio ("3:4", "1:1", "9:16"), centred zoom,
 * the user's crop in display orientation (rotated by the device rotation), mirroring, the brand
 * frame, and whether the GPU transcode is asked for.
 */
public final class TranscodeConfig {
    public final String aspectRatio;
    public final float zoom;
    public final RectF cropRect;
    public final int rotation;
    public final boolean mirror;
    public final boolean brandFrame;
    public final boolean gpu;
    /** Read by the raw live path's photo transform: the photo-info flag, the frame style and the shot's location. */
    public boolean highPriority;
    public CaptionStyle metadata;
    public Location location;

    public TranscodeConfig(String aspectRatio, float zoom, RectF cropRect, int rotation, boolean mirror, boolean brandFrame, boolean gpu) {
        this.aspectRatio = aspectRatio;
        this.zoom = zoom;
        this.cropRect = cropRect;
        this.rotation = rotation;
        this.mirror = mirror;
        this.brandFrame = brandFrame;
        this.gpu = gpu;
    }

    public final boolean useGpu() {
        return this.gpu;
    }

    /** A zoom that is not positive or a crop with no area can't be mapped onto the frame. */
    public final boolean isValid() {
        return this.zoom > 0.0f && (this.cropRect == null || (this.cropRect.width() > 0.0f && this.cropRect.height() > 0.0f));
    }
}
