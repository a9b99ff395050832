package unnamed;

/**
 * Task whose run hands straight to the wrapped Runnable; time and blocking go to the ScheduledTask
 * constructor.
 */
public final class RunnableTask extends ScheduledTask {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long time, boolean blocking) {
        super(time, blocking);
        this.runnable = runnable;
    }

    public void run() {
        runnable.run();
    }

    /**
     * Appends Task[, the runnable's simple class name, @, AppLog.A of the runnable and field a,
     * then passes Blocking or Non-blocking (chosen by field b) and ']' to AudioSourceState.n and
     * returns its result.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("Task[");
        sb.append(this.runnable.getClass().getSimpleName());
        sb.append('@');
        sb.append(AppLog.A(this.runnable));
        sb.append(", ");
        sb.append(this.a);
        sb.append(", ");
        return AudioSourceState.n(sb, this.b ? "Blocking" : "Non-blocking", ']');
    }
}
