/*
 * Mutable holder that pairs a file with optional start and end times; each setter boxes its value
 * and returns this so calls can be chained.
 */
package unnamed;

import java.io.File;

public final class FileTimestamps extends CameraOverlays {

	public File file;
	public Long startTime;
	public Long endTime;

    @Override
    public final Object setEndTime(long l) {
        this.endTime = Long.valueOf(l);
        return this;
    }

    @Override
    public final Object setStartTime(long l) {
        this.startTime = Long.valueOf(l);
        return this;
    }
}
