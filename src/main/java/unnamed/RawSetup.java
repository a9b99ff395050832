/*
 * Value object for a camera setup holding a logical id, a list of lenses, a sensor orientation and
 * a main equivalent focal length, with equality and hashing over all four.
 */
package unnamed;

import java.util.List;

public final class RawSetup {
    public final String logicalId;
    public final List lenses;
    public final int sensorOrientation;
    public final float mainEquivFocal;

    public RawSetup(String logicalId, List lenses, int sensorOrientation, float mainEquivFocal) {
        this.logicalId = logicalId;
        this.lenses = lenses;
        this.sensorOrientation = sensorOrientation;
        this.mainEquivFocal = mainEquivFocal;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RawSetup) {
                RawSetup other = (RawSetup) o;
                // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from
                // -0.0, matching Float.hashCode; a null logicalId or lenses throws here.
                if (!this.logicalId.equals(other.logicalId) || !this.lenses.equals(other.lenses) || this.sensorOrientation != other.sensorOrientation || Float.compare(this.mainEquivFocal, other.mainEquivFocal) != 0) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.logicalId.hashCode() * 31;
        // Expands to ((h(logicalId) * 31 + h(lenses)) * 31 + sensorOrientation) * 31 +
        // h(mainEquivFocal), the usual 31-multiplier chain over the fields equals compares.
        return Float.hashCode(this.mainEquivFocal) + ((result + this.lenses.hashCode()) * 31 + this.sensorOrientation) * 31;
    }

    @Override
    public final String toString() {
        return "RawSetup(logicalId=" + this.logicalId + ", lenses=" + this.lenses + ", sensorOrientation=" + this.sensorOrientation + ", mainEquivFocal=" + this.mainEquivFocal + ")";
    }
}
