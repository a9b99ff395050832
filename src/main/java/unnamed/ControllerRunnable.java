package unnamed;

/**
 * Posted 20 s after a raw-still stall started a retake (kind 1): clears retakePending, so a later
 * stall is handled again instead of being reported as an error.
 */
public final class ControllerRunnable implements Runnable {
    public final CameraController controller;
    public final int kind;

    public ControllerRunnable(CameraController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.controller.retakePending = false;
    }
}
