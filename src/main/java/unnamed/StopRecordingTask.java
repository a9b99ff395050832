package unnamed;

import androidx.camera.video.Recording;

/**
 * Backstop for the short clip recorded alongside a live photo (kind 0): closes the recording when
 * it is still running at the time limit.
 */
public final class StopRecordingTask implements Runnable {
    public final Recording recording;
    public final int kind;

    public StopRecordingTask(Recording recording, int kind) {
        this.recording = recording;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.recording.close();
    }
}
