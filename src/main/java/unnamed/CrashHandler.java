/*
 * Saves a crash report for each uncaught exception, then hands the exception on to the handler
 * that was installed before, if there was one.
 */
package unnamed;

import android.app.Application;
import android.util.Log;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Application application;
    public final Thread.UncaughtExceptionHandler previousHandler;

    public CrashHandler(Application application, Thread.UncaughtExceptionHandler previousHandler) {
        this.application = application;
        this.previousHandler = previousHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // A failure while saving is only logged, so the previous handler still runs.
        try {
            AppLogger.saveCrashReport(application, thread, throwable);
        } catch (Throwable t) {
            Log.e("MolaCrash", "保存崩溃现场失败", t);
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
