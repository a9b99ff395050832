package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * The subject locker of the assist overlay's manual pick (CropComposer.kt's CircleLocker): the overlay
 * (PhotoAdviceContent kind 0) hands it to the tap handler (PointerGestureHandler), which hands it on with the tapped
 * point to the pick (LoadCropBitmap.kt). lockCircle locks the target circle at an offset from the centre of the
 * preview; from then on the circle is pinned to the scene: as the phone turns, it moves the other way on screen by the
 * turn over the preview's field of view (narrowed by the zoom). Without a rotation sensor the circle stays where it
 * was locked; with one, a lock waits for its first reading.
 */
public final class MotionSource implements SensorEventListener {
    /** The preview's field of view at zoom 1 across and down the portrait frame, in radians (about 55 and 70 degrees). */
    private static final float FIELD_X = 0.96f;
    private static final float FIELD_Y = 1.22f;

    private final SensorManager sensors;
    private final Sensor rotation;
    private final Function0 zoomSource;
    private final float[] matrix = new float[9];
    /** Heading and elevation of the back camera's view, from the last reading; null before the first. */
    private float[] latest;
    private float[] reference;
    private float offsetX;
    private float offsetY;
    private boolean locked;

    public MotionSource(Context context, Function0 zoomSource) {
        this.zoomSource = zoomSource;
        this.sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensors == null ? null : sensors.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
        if (sensor == null && sensors != null) {
            sensor = sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        }
        this.rotation = sensor;
        if (sensor != null) {
            sensors.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /** Locks the circle at (dx, dy) from the centre; false while the sensor has not given its first reading. */
    public synchronized boolean tryLock(float dx, float dy) {
        if (rotation != null && latest == null) {
            return false;
        }
        offsetX = dx;
        offsetY = dy;
        reference = latest == null ? null : latest.clone();
        locked = true;
        return true;
    }

    /** Where the locked circle's centre is on the preview now (shares of it), or null when nothing is locked. */
    public synchronized Pair<Float, Float> lockedCenter() {
        if (!locked) {
            return null;
        }
        float x = 0.5f + offsetX;
        float y = 0.5f + offsetY;
        if (reference != null && latest != null) {
            float zoom = ((Number) zoomSource.invoke()).floatValue();
            if (!(zoom > 0.0f)) {
                zoom = 1.0f;
            }
            double turn = latest[0] - reference[0];
            if (turn > Math.PI) {
                turn -= 2 * Math.PI;
            } else if (turn < -Math.PI) {
                turn += 2 * Math.PI;
            }
            // Turning right moves the scene, and the circle with it, to the left; looking up moves it down.
            x -= (float) turn * zoom / FIELD_X;
            y += (latest[1] - reference[1]) * zoom / FIELD_Y;
        }
        return new Pair<>(x, y);
    }

    public void release() {
        if (rotation != null) {
            sensors.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(matrix, event.values);
        // The back camera looks along the device's -Z; its direction in the world (east, north, up) is -R * z.
        float east = -matrix[2];
        float north = -matrix[5];
        float up = -matrix[8];
        float heading = (float) Math.atan2(east, north);
        float elevation = (float) Math.asin(Math.max(-1.0f, Math.min(1.0f, up)));
        synchronized (this) {
            latest = new float[]{heading, elevation};
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
