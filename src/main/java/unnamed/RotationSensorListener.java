/*
 * Turns device rotation into screen placement for a direction fixed in the world. onSensorChanged
 * keeps rotationMatrix updated from rotation events and sets hasRotation once a conversion
 * succeeds. updateDirection fixes a world direction from a view offset, and getAngles maps that
 * direction back through the current matrix to fractional screen coordinates, or to a clamped
 * border point when it is not ahead. The constant angles SX and SY are narrowed by the zoom from
 * angleSupplier in both methods, so each undoes the other while zoom and rotation stay the same.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class RotationSensorListener implements SensorEventListener {
    public final Function0 angleSupplier;
    public volatile float[] direction;
    public volatile boolean hasRotation;
    public final SensorManager sensorManager;
    public final Sensor rotationSensor;
    public final float[] rotationMatrix = new float[9];
    private static final float SX = 1.134464f;
    private static final float SY = 0.87266463f;

    public RotationSensorListener(Context context, Function0 angleSupplier) {
        this.angleSupplier = angleSupplier;
        Object systemService = context.getSystemService("sensor");
        SensorManager sensorManager = (SensorManager) systemService;
        this.sensorManager = sensorManager;
        // Same sensor type that onSensorChanged filters on; getDefaultSensor yields null on
        // devices without one.
        this.rotationSensor = sensorManager.getDefaultSensor(11);
    }

    public final float scaleAngle(float fullAngle) {
        float zoom = ((Number) this.angleSupplier.invoke()).floatValue();
        // Zoom is floored at 0.05 so the division stays finite; zoom 1 returns the angle
        // unchanged, zoom 2 turns 1.0 rad into about 0.533 rad.
        if (zoom < 0.05f) {
            zoom = 0.05f;
        }
        return (float) (2.0d * Math.atan(((float) Math.tan((double) (fullAngle / 2.0f))) / zoom));
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == 11) {
            // A failing conversion is swallowed, leaving the previous matrix and hasRotation
            // untouched.
            try {
                SensorManager.getRotationMatrixFromVector(this.rotationMatrix, sensorEvent.values);
                this.hasRotation = true;
            } catch (Exception unused) {
            }
        }
    }

    public final boolean updateDirection(float offsetX, float offsetY) {
        if (!this.hasRotation) {
            return false;
        }
        // Offsets are fractions of the scaled angles measured from the view centre; (0,0) gives
        // the ray (0,0,-1) straight ahead.
        float x = (float) Math.tan((double) (scaleAngle(SX) * offsetX));
        // Negated, so a positive offsetY gives a negative view y.
        float y = -((float) Math.tan((double) (scaleAngle(SY) * offsetY)));
        float length = (float) Math.sqrt((y * y) + (x * x) + 1.0f);
        float[] view = {x / length, y / length, -1.0f / length};
        float[] matrix = this.rotationMatrix;
        // Rotate the view ray into world coordinates.
        this.direction = new float[]{(matrix[0] * view[0]) + (matrix[1] * view[1]) + (matrix[2] * view[2]), (matrix[3] * view[0]) + (matrix[4] * view[1]) + (matrix[5] * view[2]), (matrix[6] * view[0]) + (matrix[7] * view[1]) + (matrix[8] * view[2])};
        return true;
    }

    public final Pair<Float, Float> getAngles() {
        float[] dir = this.direction;
        if (dir == null || !this.hasRotation) {
            return null;
        }
        float[] matrix = this.rotationMatrix;
        // Multiplies by the transpose of rotationMatrix, undoing updateDirection's rotation for
        // the current orientation; with matrix and zoom unchanged, offsetX 0.25 comes back as
        // 0.75.
        float x = (matrix[0] * dir[0]) + (matrix[3] * dir[1]) + (matrix[6] * dir[2]);
        float y = (matrix[1] * dir[0]) + (matrix[4] * dir[1]) + (matrix[7] * dir[2]);
        float z = (matrix[2] * dir[0]) + (matrix[5] * dir[1]) + (matrix[8] * dir[2]);
        if ((-z) <= 0.02f) {
            // Not in front of the view: place it on the border in its direction.
            float planar = (float) Math.sqrt((y * y) + (x * x));
            // The floor avoids dividing by zero for a direction along the view axis; the unit
            // planar direction times 0.55 around 0.5 points past the edge and is then clamped, so
            // pure +x gives horizontal 0.96 and vertical 0.5.
            float safePlanar = planar < 1.0E-4f ? 1.0E-4f : planar;
            float scaledY = ((-y) / safePlanar) * 0.55f;
            float horizontal = RangesKt.coerceIn(((x / safePlanar) * 0.55f) + 0.5f, 0.04f, 0.96f);
            float vertical = scaledY + 0.5f;

            return new Pair(
                    Float.valueOf(horizontal),
                    RangesKt.coerceIn(vertical, 0.04f, 0.96f)
            );
        }
        // Ahead of the view, atan of the projected offset divided by the scaled angle, plus 0.5,
        // gives the fraction, clamped to 0.02–0.98, a wider range than the border case.
        return new Pair(
                RangesKt.coerceIn(((float) Math.atan(x / (-z))) / scaleAngle(SX) + 0.5f, 0.02f, 0.98f),
                RangesKt.coerceIn(((float) Math.atan((-y) / (-z))) / scaleAngle(SY) + 0.5f, 0.02f, 0.98f)
        );
    }
}
