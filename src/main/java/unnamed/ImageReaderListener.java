/*
 * For each image-available callback from an ImageReader, queues a FrameTask of kind 1 for the
 * owning NamedImageCache and listener on the given executor. Once the cache is marked closed,
 * nothing more is queued.
 */
package unnamed;

import android.media.ImageReader;

import java.util.concurrent.Executor;

public final class ImageReaderListener implements ImageReader.OnImageAvailableListener {
    public final NamedImageCache owner;
    public final Executor executor;
    public final ImageListener listener;

    public ImageReaderListener(NamedImageCache namedImageCache, Executor executor, ImageListener imageListener) {
        this.owner = namedImageCache;
        this.executor = executor;
        this.listener = imageListener;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        NamedImageCache namedImageCache = this.owner;
        Executor executor = this.executor;
        ImageListener imageListener = this.listener;
        // Closed is checked and the task submitted while holding the owner's lock, so the check
        // and the execute are not split by other code holding that lock. The imageReader argument
        // is not read here.
        synchronized (namedImageCache.lock) {
            if (!namedImageCache.closed) {
                executor.execute(new FrameTask(1, namedImageCache, imageListener));
            }
        }
    }
}
