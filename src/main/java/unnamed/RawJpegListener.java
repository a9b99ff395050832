/*
 * Copies the JPEG bytes of the next image out of the reader and closes the image. It then takes
 * the engine's pending still callback out of engineState and calls it with those bytes, or with
 * null when no image was acquired or copying failed.
 */
package unnamed;

import android.media.Image;
import android.media.ImageReader;
import android.util.Log;

import java.nio.ByteBuffer;
import kotlin.jvm.functions.Function1;

/**
 * JPEG reader listener of a RawCameraEngine: hands the bytes of each still to the pending still
 * callback (engineState), which is cleared first so it is answered once.
 */
public final class RawJpegListener implements ImageReader.OnImageAvailableListener {
    public final ImageReader reader;
    public final RawCameraEngine engine;

    public RawJpegListener(ImageReader reader, RawCameraEngine engine) {
        this.reader = reader;
        this.engine = engine;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        byte[] bytes = null;
        Image image = null;
        try {
            image = imageReader.acquireNextImage();
            if (image != null) {
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                // The remaining count of plane 0's buffer sizes the array, so the array holds
                // exactly the encoded data.
                bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
            }
        } catch (Throwable th) {
            Log.w("MolaRawCam", "读取 JPEG 失败", th);
        } finally {
            // Closing in finally returns the image to the reader even when copying threw.
            if (image != null) {
                image.close();
            }
        }
        Function1 callback = this.engine.engineState;
        // The callback is cleared before it is invoked, so a later image finds no callback and
        // each request is answered at most once.
        this.engine.engineState = null;
        if (callback != null && bytes != null) {
            callback.invoke(bytes);
        } else if (callback != null) {
            callback.invoke(null);
        }
    }
}
