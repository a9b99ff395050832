/*
 * A thread named "fonts-androidx" that sets its process priority to 10 before running its target.
 */
package unnamed;

public final class FontThread extends Thread {

    public final int priority = 10;

    public FontThread(Runnable target) {
        super(target, "fonts-androidx");
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(priority);
        super.run();
    }
}
