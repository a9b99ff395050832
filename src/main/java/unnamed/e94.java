/*
 * Timer callback for one work spec id. Under the timer's lock it removes the id and, if it was
 * present, removes and notifies the matching listener. An id that is already gone is only logged
 * as complete.
 */
package unnamed;

public final class e94 implements Runnable {

    public final f94 a;

    public final String b;

    public e94(f94 timer, String workSpecId) {
        this.a = timer;
        this.b = workSpecId;
    }

    public final void run() {
        f94 timer = this.a;
        // Holding timer.d keeps the check and both removals atomic for everything else that takes
        // this lock.
        synchronized (timer.d) {
            // Whether removal succeeded decides the branch. Running this twice for the same id
            // notifies at most once.
            if (timer.b.remove(this.b) != null) {
                jr0 listener = (jr0) timer.c.remove(this.b);
                if (listener != null) {
                    String workSpecId = this.b;
                    v32 logger = v32.c();
                    String tag = jr0.j;
                    String message = "Exceeded time limits on execution for " + workSpecId;
                    logger.a(tag, message);
                    listener.e();
                }
            } else {
                v32 logger2 = v32.c();
                logger2.a("WrkTimerRunnable", "Timer with " + this.b + " is already marked as complete.");
            }
        }
    }
}
