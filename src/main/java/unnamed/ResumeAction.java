/*
 * Runnable action with two modes set by its constructor. Kind 0 drives a ResumeHost and passes
 * false to BaseCallbacks. Kind 1 passes true and hands itself to a ResumeCallback.
 */
package unnamed;

public final class ResumeAction extends BaseCallbacks {
    public final int kind;
    public final Object payload;

    public ResumeAction(ResumeCallback callback) {
        super(true);
        this.kind = 1;
        this.payload = callback;
    }

    public ResumeAction(ResumeHost host) {
        super(false);
        this.kind = 0;
        this.payload = host;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                ResumeHost host = (ResumeHost) payload;
                // Pending work runs first, then a ready host pops at once and any other host
                // dispatches its gate.
                host.runPending(true);
                if (host.resumeState.ready) {
                    host.popImmediate();
                } else {
                    host.gate.dispatch();
                }
                break;
            default:
                ((ResumeCallback) payload).invoke(this);
                break;
        }
    }
}
