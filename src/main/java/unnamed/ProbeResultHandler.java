package unnamed;

/**
 * Runs when a hidden-lens probe has ended (kind 3): the pending bind is run on the main thread at
 * once instead of waiting for its timeout.
 */
public final class ProbeResultHandler implements Runnable {
    public final int kind;
    public final CameraController controller;
    public final ProbeTimeout timeout;

    public ProbeResultHandler(int kind, CameraController controller, ProbeTimeout timeout) {
        this.kind = kind;
        this.controller = controller;
        this.timeout = timeout;
    }

    @Override
    public final void run() {
        this.controller.mainHandler.post(this.timeout);
    }
}
