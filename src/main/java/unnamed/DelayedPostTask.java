package unnamed;

/**
 * Delayed main-thread tasks of a CameraController: kind 15 is the recording backstop that ends a
 * recording at its length limit, kind 16 ends the preview hold after a capture.
 */
public final class DelayedPostTask implements Runnable {
    public final CameraController controller;
    public final int kind;

    public DelayedPostTask(CameraController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 15:
                this.controller.stopRecording();
                return;
            default:
                this.controller.releaseDimLock();
                return;
        }
    }
}
