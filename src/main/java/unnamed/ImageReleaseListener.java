/*
 * Receives ImageWriter release notifications and hands each one, with its writer and the stored
 * callback, to the stored executor as an ActionRunnable built with code 9.
 */
package unnamed;

import android.media.ImageWriter;

import java.util.concurrent.Executor;

public final class ImageReleaseListener implements ImageWriter.OnImageReleasedListener {
    public final Executor executor;
    public final ImageReleaseCallback callback;

    public ImageReleaseListener(TaskExecutor taskExecutor, ImageReleaseCallback callback) {
        this.executor = taskExecutor;
        this.callback = callback;
    }

    @Override
    public final void onImageReleased(ImageWriter writer) {
        Runnable runnable = new ActionRunnable(9, this.callback, writer);
        this.executor.execute(runnable);
    }
}
