package unnamed;

/**
 * A standalone rear camera that CameraController switches to for the ultra-wide or tele range
 * (teleTier / ultraWideTier). zoomFactor is its ratio against the main camera, resolution the
 * camera's own maximum zoom, orientation its sensor orientation. The tier covers displayed ratios
 * from minRatio up to maxRatio().
 */
public final class ImageCaptureBinding {
    public final String cameraId;
    public final float zoomFactor;
    public final float resolution;
    public final int orientation;
    public final float minRatio;

    public ImageCaptureBinding(String cameraId, float zoomFactor, float resolution, int orientation, float minRatio) {
        this.cameraId = cameraId;
        this.zoomFactor = zoomFactor;
        this.resolution = resolution;
        this.orientation = orientation;
        this.minRatio = minRatio;
    }

    /** The longest displayed ratio the camera reaches: its ratio times its own maximum zoom. */
    public final float maxRatio() {
        return this.zoomFactor * this.resolution;
    }

    /** The camera's own zoom at the start of the tier, i.e. minRatio seen from this camera. */
    public final float initialZoom() {
        return this.minRatio / this.zoomFactor;
    }
}
