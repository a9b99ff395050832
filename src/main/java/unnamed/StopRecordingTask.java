package unnamed;

import androidx.camera.video.Recording;

/**
 * Closes the short clip recorded alongside a live photo: kind 0 is the backstop at the time limit,
 * kinds 1 and 2 end the clip a set time after the still capture started (1) or succeeded (2).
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
