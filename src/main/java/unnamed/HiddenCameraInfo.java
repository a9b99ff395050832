package unnamed;

import android.util.Range;

/**
 * One camera id that CameraController.listHiddenCameras probed beyond the published id list.
 * readable is false when its characteristics could not be read; status is then the
 * CameraAccessException reason (or -1 for any other failure) and every other field is empty. A
 * readable camera has status 0, or 1 when it lists no JPEG output. excluded marks a camera that
 * does not face back. isUsable is readable, not excluded and status 0. maxJpeg is the largest
 * JPEG output in pixels (0 when none is listed).
 */
public final class HiddenCameraInfo {
    public final String id;
    public final boolean readable;
    public final boolean excluded;
    public final int status;
    public final Float equivalentFocalLength;
    public final boolean isLogical;
    public final boolean isUsable;
    public final int maxJpeg;
    public final Range zoomRange;

    public HiddenCameraInfo(String id, boolean readable, boolean excluded, int status, Float equivalentFocalLength,
                            boolean isLogical, int maxJpeg, Range zoomRange) {
        this.id = id;
        this.readable = readable;
        this.excluded = excluded;
        this.status = status;
        this.equivalentFocalLength = equivalentFocalLength;
        this.isLogical = isLogical;
        this.isUsable = readable && !excluded && status == 0;
        this.maxJpeg = maxJpeg;
        this.zoomRange = zoomRange;
    }
}
