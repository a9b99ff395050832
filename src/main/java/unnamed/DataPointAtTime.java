/*
 * Value pairing a timestamp in milliseconds with a float sample, with equality over both fields.
 */
package unnamed;

public final class DataPointAtTime {
    public long timeMillis;
    public float dataPoint;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataPointAtTime)) {
            return false;
        }
        DataPointAtTime otherPoint = (DataPointAtTime) other;
        if (this.timeMillis != otherPoint.timeMillis) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and tells 0.0f apart from -0.0f. This matches
        // Float.hashCode below, so equal points hash alike.
        return Float.compare(this.dataPoint, otherPoint.dataPoint) == 0;
    }

    public int hashCode() {
        int result = Long.hashCode(this.timeMillis) * 31;
        return Float.hashCode(this.dataPoint) + result;
    }

    public String toString() {
        return "DataPointAtTime(time=" + this.timeMillis + ", dataPoint=" + this.dataPoint + ')';
    }
}
