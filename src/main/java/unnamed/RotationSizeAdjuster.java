/*
 * Swaps the width and height of a configured resolution when the target rotation, taken relative
 * to the sensor orientation and lens facing, is a quarter turn.
 */
package unnamed;

import android.util.Rational;
import android.util.Size;

public final class RotationSizeAdjuster {
    public final int sensorOrientation;
    public final int lensFacing;
    public final Rational targetAspectRatio;
    public final boolean isWide;

    public RotationSizeAdjuster(CameraInfoSource config, Rational targetAspectRatio) {
        this.sensorOrientation = config.getSensorRotation();
        this.lensFacing = config.getZoomIndex();
        this.targetAspectRatio = targetAspectRatio;
        this.isWide = targetAspectRatio == null || targetAspectRatio.getNumerator() >= targetAspectRatio.getDenominator();
    }

    /**
     * Returns null when no resolution option is set. A lensFacing of 1 is passed as front-facing.
     * For example, a 1920x1080 option whose relative rotation comes out as 90 or 270 returns
     * 1080x1920, while 0 or 180 returns it unchanged.
     */
    public final Size adjustForRotation(CameraConfigKeys config) {
        int targetRotation = config.getTargetRotation(0);
        Size resolution = (Size) config.retrieveOption(CameraConfigKeys.OPTION_RESOLUTION, null);
        if (resolution != null) {
            int rotationDegrees = MathUtils.surfaceRotationToDegrees(targetRotation);
            boolean isFrontFacing = 1 == this.lensFacing;
            int relativeRotation = MathUtils.relativeRotationDegrees(rotationDegrees, this.sensorOrientation, isFrontFacing);
            if (relativeRotation == 90 || relativeRotation == 270) {
                return new Size(resolution.getHeight(), resolution.getWidth());
            }
            return resolution;
        }
        return resolution;
    }
}
