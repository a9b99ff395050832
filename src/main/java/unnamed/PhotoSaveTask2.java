/*
 * Background job that saves a captured JPEG at full resolution and reports the saved Uri or the
 * failure through callbacks run on the given executor. It first waits briefly for a capture in
 * progress, then reads only the image bounds to compare the image's aspect with the requested
 * ratio. It then takes one of three paths: write the bytes unchanged, decode only a zoomed crop
 * region, or decode the whole image, orient it and crop it. The optional processBitmap and
 * processFinal hooks may swap in another bitmap before saving, and a successful save resets the
 * maxResFailCount preference.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.util.Log;

import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function1;

public final class PhotoSaveTask2 implements Runnable {
    public final CameraController processor;
    public final byte[] jpegData;
    public final String aspectRatio;
    public final boolean hasEdits;
    public final Location location;
    public final float zoomFactor;
    public final boolean noZoom;
    public final Function1 processBitmap;
    public final Function1 processFinal;
    public final Executor executor;
    public final Function1 onSuccess;
    public final Function1 onError;
    public PhotoSaveTask2(CameraController processor, byte[] jpegData, String aspectRatio,
            boolean hasEdits, Location location, float zoomFactor,
            boolean noZoom, Function1 processBitmap,
            Function1 processFinal, Executor executor, Function1 onSuccess,
            Function1 onError) {
        this.processor = processor;
        this.jpegData = jpegData;
        this.aspectRatio = aspectRatio;
        this.hasEdits = hasEdits;
        this.location = location;
        this.zoomFactor = zoomFactor;
        this.noZoom = noZoom;
        this.processBitmap = processBitmap;
        this.processFinal = processFinal;
        this.executor = executor;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final void run() {
        CameraController processor = this.processor;
        byte[] jpegData = this.jpegData;
        String aspectRatio = this.aspectRatio;
        boolean hasEdits = this.hasEdits;
        Location location = this.location;
        float zoomFactor = this.zoomFactor;
        boolean noZoom = this.noZoom;
        Function1 processBitmap = this.processBitmap;
        Function1 processFinal = this.processFinal;
        Executor executor = this.executor;
        Function1 onSuccess = this.onSuccess;
        Function1 onError = this.onError;
        // Wait up to 1.5 s for a pending capture to finish before saving
        long p2Deadline = System.currentTimeMillis() + 1500L;
        // Polls every 30 ms; an interrupt is swallowed and polling continues, and once the
        // deadline passes the save goes ahead even if the flag is still set.
        while (processor.captureInProgress && System.currentTimeMillis() < p2Deadline) {
            try {
                Thread.sleep(30L);
            } catch (InterruptedException unused) {
            }
        }
        try {
            BitmapFactory.Options sOpt = new BitmapFactory.Options();
            // With inJustDecodeBounds only width and height are read, so this check allocates no
            // pixels.
            sOpt.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length, sOpt);
            int sw = sOpt.outWidth;
            int sh = sOpt.outHeight;
            boolean roughMatch = true;
            // Zero or negative bounds leave roughMatch true. Example: 4000x3000 gives 3000/4000 =
            // 0.75, within 0.02 of the 3:4 target; a ratio other than 1:1 or 9:16 also targets
            // 0.75.
            if (sw > 0 && sh > 0) {
                float targetRatio = aspectRatio.equals("1:1") ? 1.0f
                        : aspectRatio.equals("9:16") ? 0.5625f : 0.75f;
                float sensorRatio = (float) Math.min(sw, sh) / (float) Math.max(sw, sh);
                roughMatch = Math.abs(sensorRatio - targetRatio) < 0.02f;
            }
            Uri savedUri;
            // Bytes are written unchanged only for 3:4 with no edits and no zoom; every other ratio
            // is always decoded.
            if (aspectRatio.equals("3:4") && !hasEdits && roughMatch
                    && (zoomFactor <= 1.001f || noZoom)) {
                Log.d("MolaCamera", "满血直存（无编辑、比例匹配，跳过 50MP 解码）");
                savedUri = processor.saveMaxResPhoto(jpegData, location);
            } else {
                // A region decode is tried only for zoom above 1.001 with zoom allowed; if it is
                // not tried or returns null, the full decode below runs.
                Bitmap zoomed = (zoomFactor > 1.001f && !noZoom)
                        ? CameraController.decodeCroppedRegion(jpegData, aspectRatio, zoomFactor) : null;
                if (zoomed != null) {
                    Log.d("MolaCamera", "满血区域解码（变焦 " + zoomFactor + "x）→ " + zoomed.getWidth() + "x" + zoomed.getHeight());
                    // A missing hook, or a hook returning null, keeps the zoomed bitmap.
                    Bitmap tuned = processBitmap != null ? (Bitmap) processBitmap.invoke(zoomed) : null;
                    if (tuned == null) tuned = zoomed;
                    savedUri = processor.saveCapture(tuned, location);
                    // A bitmap is recycled separately only when it is a distinct object, so one a
                    // hook returns unchanged is not recycled twice.
                    if (tuned != zoomed) tuned.recycle();
                    zoomed.recycle();
                } else {
                    Log.d("MolaCamera", "满血需处理（裁切/滤镜等）→ 解码 50MP");
                    // Full path: decode with orientation applied, crop to the requested ratio,
                    // then let processFinal replace the crop.
                    Bitmap upright = CameraController.decodeOriented(jpegData);
                    Bitmap cropped = CameraController.cropToAspect(aspectRatio, upright);
                    Bitmap safeCrop = processFinal != null ? (Bitmap) processFinal.invoke(cropped) : null;
                    if (safeCrop == null) safeCrop = cropped;
                    savedUri = processor.saveCapture(safeCrop, location);
                    if (safeCrop != cropped) safeCrop.recycle();
                    if (cropped != upright) cropped.recycle();
                    upright.recycle();
                }
            }
            CameraPrefs s = CameraPrefs.Companion.getInstance(processor.appContext);
            // The preference is written only when the counter is non-zero.
            if (s.prefs.getInt("maxResFailCount", 0) != 0) {
                SharedPreferences.Editor editor = s.prefs.edit();
                editor.putInt("maxResFailCount", 0);
                editor.apply();
            }
            // Both outcomes are delivered on the executor rather than on this thread.
            executor.execute(new UriCallbackRunnable(savedUri, onSuccess, onError, 0));
        } catch (Throwable t) {
            // Catching Throwable also covers out-of-memory errors from large decodes; each is
            // logged and passed to onError on the executor.
            Log.e("MolaCamera", "满血保存失败", t);
            executor.execute(new ErrorCallbackRunnable(onError, t, 0));
        }
    }
}
