package unnamed;

/**
 * One physical sub-lens of a logical multi-camera: its camera id, its zoom ratio relative to the
 * main sub-lens, and its maximum zoom.
 */
public final class PhysicalLens {
    public final String id;
    public final float zoomRatio;
    public final float maxZoom;

    public PhysicalLens(String id, float zoomRatio, float maxZoom) {
        this.id = id;
        this.zoomRatio = zoomRatio;
        this.maxZoom = maxZoom;
    }
}
