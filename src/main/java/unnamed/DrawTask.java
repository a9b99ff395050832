package unnamed;

import android.os.SystemClock;

/**
 * Progress tick of a recording (kind 13): publishes the time since recordStartMillis in
 * elapsedState and posts itself again on mainHandler. stopRecording removes it; a recording that
 * ended without stopRecording (activeRecording null) ends the loop here.
 */
public final class DrawTask implements Runnable {
    public final CameraController controller;
    public final int kind;

    public DrawTask(CameraController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CameraController c = this.controller;
        if (c.activeRecording == null) {
            return;
        }
        c.elapsedState.setValue(Long.valueOf(SystemClock.elapsedRealtime() - c.recordStartMillis));
        c.mainHandler.postDelayed(this, 200L);
    }
}
