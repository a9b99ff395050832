/*
 * Background job that turns a captured ImageProxy holding compressed image bytes in plane 0 into a
 * saved photo. It decodes, rotates by the image's rotation, crops via cropToAspect with savePath,
 * and center-crops and resizes when zoomed. It then applies an optional post-process and saves
 * through the CameraController. The outcome is reported by posting a callback runnable to the
 * given executor, so onSuccess and onFailure run there, not on the worker thread. Each
 * intermediate bitmap is recycled once the next stage returns a different one.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.util.Log;

import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function1;

public final class NightSaveTask implements Runnable {
    public final String savePath;
    public final float zoomRatio;
    public final CameraController processor;
    public final Function1 onFailure;
    public final Function1 postProcess;
    public final Location location;
    public final Executor executor;
    public final ImageProxy image;
    public final Function1 onSuccess;

    public NightSaveTask(CameraController processor, ImageProxy image, String savePath, float zoomRatio, Function1 postProcess, Location location, Executor executor, Function1 onSuccess, Function1 onFailure) {
        this.processor = processor;
        this.image = image;
        this.savePath = savePath;
        this.zoomRatio = zoomRatio;
        this.postProcess = postProcess;
        this.location = location;
        this.executor = executor;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        CameraController processor = this.processor;
        ImageProxy image = this.image;
        String savePath = this.savePath;
        Location location = this.location;
        Executor executor = this.executor;
        Function1 onSuccess = this.onSuccess;
        final Function1 onFailure = this.onFailure;
        try {
            Bitmap rotated;
            // The image is closed exactly once: in this catch before rethrowing on a decode error,
            // or right after this block on success.
            try {
                // remaining() is read before get() so the array size equals the number of bytes
                // copied.
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                int size = buffer.remaining();
                byte[] bytes = new byte[size];
                buffer.get(bytes);
                Bitmap raw = BitmapFactory.decodeByteArray(bytes, 0, size);
                // A null decode result becomes an exception, which reaches onFailure through the
                // outer catch.
                if (raw == null) {
                    throw new IllegalStateException("照片解码失败");
                }
                rotated = processor.rotateBitmap2(raw, image.getImageInfo().getRotationDegrees());
            } catch (Throwable decodeError) {
                image.close();
                throw decodeError;
            }
            image.close();
            Bitmap cropped = CameraController.cropToAspect(savePath, rotated);
            // cropToAspect may hand back its input; only a distinct result lets the rotated source
            // be recycled.
            if (cropped != rotated) {
                rotated.recycle();
            }
            Bitmap scaled = cropped;
            float zoom = this.zoomRatio;
            // Ratios up to 1.01 skip zoom entirely, e.g. 1.0 or 1.01 keep the cropped bitmap
            // unchanged, while 2.0 center-crops then resizes.
            if (zoom > 1.01f) {
                Bitmap centerCrop = CameraController.cropCenterByZoom(cropped, zoom);
                // The target size is the longer side of the cropped bitmap, e.g. 4000 for a
                // 4000x3000 image.
                scaled = PhotoEnhancer.resizeBitmap(centerCrop, zoom, Math.max(cropped.getWidth(), cropped.getHeight()));
                // centerCrop is recycled only when it is neither the final scaled bitmap nor the
                // cropped one still referenced below.
                if (scaled != centerCrop && centerCrop != cropped) {
                    centerCrop.recycle();
                }
                if (scaled != cropped) {
                    cropped.recycle();
                }
            }
            Bitmap finalResult;
            // A missing postProcess, or one returning null, leaves scaled as the bitmap to save.
            if (this.postProcess == null || (finalResult = (Bitmap) this.postProcess.invoke(scaled)) == null) {
                finalResult = scaled;
            }

            Uri uri = processor.saveCapture(finalResult, location);
            // Both bitmaps are recycled after saveCapture returns, so saveCapture must have
            // finished using finalResult by then.
            if (finalResult != scaled) {
                finalResult.recycle();
            }
            scaled.recycle();
            executor.execute(new UriCallbackRunnable(uri, onSuccess, onFailure, 2));
        } catch (Throwable processError) {
            Log.e("MolaCamera", "夜景增强保存失败", processError);
            executor.execute(new ErrorCallbackRunnable(onFailure, processError, 3));
        }
    }

}
