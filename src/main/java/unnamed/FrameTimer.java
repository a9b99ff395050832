/*
 * Holds timing fields for frame playback and hands frames to a FrameCallback, dropping any frame
 * whose timestamp does not move past the callback's last recorded one.
 */
package unnamed;

public final class FrameTimer {
    public FrameCallback callback;
    public final FrameQueue frames;
    public long lastTime;
    public float[] transform;
    public long frameTime;
    public long startTime;
    public long elapsedTime;

    public FrameTimer() {
        FrameQueue emptyQueue = FrameQueues.EMPTY;
        this.frames = new FrameQueue();
        this.lastTime = -1L;
        this.startTime = 0L;
        this.elapsedTime = 0L;
    }

    // Only dispatches when the timestamp is newer than the callback's last one (or none was recorded yet).
    public final void dispatch(FrameCallback frameCallback, long j, long j2, float[] fArr, long j3) {
        boolean z;
        long last = frameCallback.lastTimestamp;
        // Long.MIN_VALUE means no frame was seen yet; otherwise a timestamp equal to or older than
        // the last one, such as j3=100 after last=100, is dropped.
        if (j3 - last <= 0 && last != Long.MIN_VALUE) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            frameCallback.lastTimestamp = j3;
            frameCallback.onFrame(frameCallback.config, frameCallback.state, j, j2, fArr);
        }
    }
}
