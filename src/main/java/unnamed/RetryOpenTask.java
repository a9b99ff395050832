package unnamed;

/**
 * Retries opening a camera with the next attempt index (kind 6: a MaxResCapture, kind 7: a
 * RawCameraEngine).
 */
public final class RetryOpenTask implements Runnable {
    public final Object target;
    public final int attempt;
    public final int kind;

    public RetryOpenTask(Object target, int attempt, int kind) {
        this.target = target;
        this.attempt = attempt;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 6) {
            ((MaxResCapture) this.target).open(this.attempt + 1);
            return;
        }
        ((RawCameraEngine) this.target).openCamera(this.attempt + 1);
    }
}
