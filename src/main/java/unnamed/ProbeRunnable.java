package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;

/**
 * A tap on the raw-path preview, run on the engine's thread: the tapped point (normalized to the
 * view, 0..1 each way) becomes the AF/AE metering region of the engine, an AF trigger is asked
 * for, and the repeating request is sent again with it.
 */
public final class ProbeRunnable implements Runnable {
    public final RawCameraEngine engine;
    public final float x;
    public final float y;

    public ProbeRunnable(RawCameraEngine engine, float x, float y) {
        this.engine = engine;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run() {
        RawCameraEngine engine = this.engine;
        Rect active = engine.activeArrayRect;
        if (active == null) {
            return;
        }
        float vx = Math.min(Math.max(this.x, 0.0f), 1.0f);
        float vy = Math.min(Math.max(this.y, 0.0f), 1.0f);
        // The view shows the sensor turned by its orientation; turn the point back into sensor
        // coordinates.
        float sx;
        float sy;
        switch (((engine.sensorOrientation % 360) + 360) % 360) {
            case 90:
                sx = vy;
                sy = 1.0f - vx;
                break;
            case 180:
                sx = 1.0f - vx;
                sy = 1.0f - vy;
                break;
            case 270:
                sx = 1.0f - vy;
                sy = vx;
                break;
            default:
                sx = vx;
                sy = vy;
                break;
        }
        // A square of a tenth of the shorter side around the point, kept inside the array.
        int half = Math.max(1, Math.min(active.width(), active.height()) / 20);
        int cx = active.left + Math.round(sx * active.width());
        int cy = active.top + Math.round(sy * active.height());
        int left = Math.max(active.left, Math.min(cx - half, active.right - 2 * half));
        int top = Math.max(active.top, Math.min(cy - half, active.bottom - 2 * half));
        engine.meteringRegions = new MeteringRectangle[] {new MeteringRectangle(left, top, 2 * half, 2 * half, MeteringRectangle.METERING_WEIGHT_MAX)};
        engine.afTriggerPending = true;
        engine.updateRepeatingRequest();
    }
}
