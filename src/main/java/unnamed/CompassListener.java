/*
 * Turns each sensor event into a compass heading in degrees and eases the Compose float state in
 * headingState toward it, so anything observing that state sees a smoothed heading.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import androidx.compose.runtime.MutableFloatState;

public final class CompassListener implements SensorEventListener {

    public final MutableFloatState headingState;

    public CompassListener(MutableFloatState floatState) {
        this.headingState = floatState;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        // A null event throws NullPointerException here, before values is read.
        sensorEvent.getClass();
        float[] values = sensorEvent.values;
        // atan2(-x, y) in degrees lies in -180..180; for x = -1 and y = 0 it gives 90.
        float degrees = (float) Math.toDegrees(Math.atan2(-values[0], values[1]));
        MutableFloatState floatState = this.headingState;
        // low-pass filter the heading along the shorter way round, so a turn across ±180 stays there
        float previous = floatState.getFloatValue();
        // Example: previous 170 and new -170 give a wrapped difference of 20, so the state moves
        // by 4 to 174; the stored value is never wrapped back, so it can go past 180.
        floatState.setFloatValue(previous + ((((degrees - previous) % 360f) + 540f) % 360f - 180f) * 0.2f);
    }
}
