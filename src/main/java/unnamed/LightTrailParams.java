package unnamed;

import android.content.Context;
import android.location.Location;

/**
 * Settings of one light-trail capture, gathered when the shutter is pressed (CameraStateAction
 * case 1): the active colour grade (null for none), the display zoom and the live zoom ratio,
 * whether the time watermark and the moments caption are on, the frame style with the location
 * and camera params it prints (both null for the NONE style), and the context.
 */
public final class LightTrailParams {
    public final ColorGrade grade;
    public final float displayZoom;
    public final float zoomRatio;
    public final boolean timeWatermark;
    public final CaptionStyle style;
    public final Context context;
    public final Location location;
    public final CameraParams cameraParams;
    public final boolean momentsCaption;

    public LightTrailParams(ColorGrade grade, float displayZoom, float zoomRatio, boolean timeWatermark, CaptionStyle style,
            Context context, Location location, CameraParams cameraParams, boolean momentsCaption) {
        this.grade = grade;
        this.displayZoom = displayZoom;
        this.zoomRatio = zoomRatio;
        this.timeWatermark = timeWatermark;
        this.style = style;
        this.context = context;
        this.location = location;
        this.cameraParams = cameraParams;
        this.momentsCaption = momentsCaption;
    }
}
