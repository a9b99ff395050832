/*
 * Runnable that calls release() on a ReleaseTarget, with kind choosing whether a null target is
 * tolerated.
 */
package unnamed;

public final class ConditionalReleaseTask implements Runnable {
    public final int kind;
    public final ReleaseTarget task;

    public ConditionalReleaseTask(ReleaseTarget releaseTarget, int i) {
        this.kind = i;
        this.task = releaseTarget;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReleaseTarget task = this.task;
        // Kind 0 calls release() unchecked, so a null target throws NullPointerException. Kind 1
        // and every other kind skip a null target, and they behave identically.
        switch (this.kind) {
            case 0:
                task.release();
                return;
            case 1:
                if (task != null) {
                    task.release();
                }
                return;
            default:
                if (task != null) {
                    task.release();
                }
                return;
        }
    }
}
