/*
 * Receives still captures from ImageCapture and turns them into saved photos, either from one
 * frame or from a burst of up to three. In burst mode each frame's bytes are copied into frames
 * and the same task requests the next picture until three are held or a step fails. Otherwise the
 * image is decoded directly. processAndSave then decodes, crops to aspectRatio, runs the
 * controller's optional stillProcessor and saves, taking the live-photo path when both liveFileRef
 * and liveLatchRef are set. The Ref fields are shared with the caller and read only when callbacks
 * run, and results reach the callers through the main executor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.video.Recording;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class PhotoCaptureTask extends ImageCapture.OnImageCapturedCallback {
    /**
     * Extra wait before the pending recording is stopped; 180 ms more is added whenever the stop
     * is scheduled.
     */
    public final long closeDelayMs;
    public final boolean burstMode;
    public final ImageCapture imageCapture;
    public final boolean liveMirror;
    public final String aspectRatio;
    public final Function1 onError;
    /**
     * Live-photo file and latch; processAndSave takes the live path only when both are non-null at
     * the moment it reads them.
     */
    public final Ref.ObjectRef liveFileRef;
    public final Ref.ObjectRef liveLatchRef;
    public final Location location;
    /**
     * Byte copies of burst frames; the capacity of 3 matches the burst length.
     */
    public final ArrayList frames;
    public final Function0 processedAction;
    public final Function0 savingAction;
    public final Function1 onSaved;
    public final Function1 onLiveSaved;
    public final TranscodeConfig shotConfig;
    /**
     * Rotation in degrees of the most recent burst frame whose bytes were copied.
     */
    public int burstRotation;
    /**
     * Recording to stop once the still is captured; null when there is none.
     */
    public final Ref.ObjectRef pendingCloseRef;
    public final CameraController controller;

    public PhotoCaptureTask(Ref.ObjectRef pendingCloseRef, CameraController controller, long closeDelayMs, boolean burstMode, ImageCapture imageCapture, boolean liveMirror, String aspectRatio, Function1 onError, Ref.ObjectRef liveFileRef, Ref.ObjectRef liveLatchRef, Location location, Function0 processedAction, Function0 savingAction, Function1 onSaved, Function1 onLiveSaved, TranscodeConfig shotConfig) {
        this.pendingCloseRef = pendingCloseRef;
        this.controller = controller;
        this.closeDelayMs = closeDelayMs;
        this.burstMode = burstMode;
        this.imageCapture = imageCapture;
        this.liveMirror = liveMirror;
        this.aspectRatio = aspectRatio;
        this.onError = onError;
        this.liveFileRef = liveFileRef;
        this.liveLatchRef = liveLatchRef;
        this.location = location;
        this.processedAction = processedAction;
        this.savingAction = savingAction;
        this.onSaved = onSaved;
        this.onLiveSaved = onLiveSaved;
        this.shotConfig = shotConfig;
        this.frames = new ArrayList(3);
    }

    @Override
    public final void onCaptureSuccess(ImageProxy image) {
        try {
            // Stays -1 unless liveMirror is set, so a real rotation reaches processAndSave only
            // for mirrored live stills.
            int rotation = -1;
            if (this.burstMode) {
                byte[] frameBytes;
                try {
                    // Plane 0 is copied out so the ImageProxy can be closed before the next
                    // capture; a failed copy leaves frameBytes null and ends the burst.
                    ByteBuffer byteBuffer = image.getPlanes()[0].getBuffer();
                    frameBytes = new byte[byteBuffer.remaining()];
                    byteBuffer.get(frameBytes);
                } catch (Throwable unused) {
                    frameBytes = null;
                }
                int frameRotation = image.getImageInfo().getRotationDegrees();
                // Closing here returns the buffer that ImageCapture needs before it can deliver
                // another image.
                image.close();
                ArrayList arrayList = this.frames;
                if (frameBytes != null) {
                    arrayList.add(frameBytes);
                    this.burstRotation = frameRotation;
                }
                // Requests another frame with this same callback. After the first good frame the
                // size is 1, so two more requests follow; a failed copy or a takePicture exception
                // stops early with the frames already held.
                if (arrayList.size() < 3 && frameBytes != null) {
                    try {
                        this.imageCapture.takePicture(this.controller.cameraExecutor, this);
                        return;
                    } catch (Throwable th) {
                        Log.w("MolaCamera", "连拍续发失败，用已有 " + arrayList.size() + "", th);
                    }
                }
                // Any collected frame is enough to proceed; an empty list means every copy failed,
                // so onError is posted instead.
                if (!arrayList.isEmpty()) {
                    processAndSave(new ImageTask(this, this.controller), -1);
                    return;
                } else {
                    ContextCompat.getMainExecutor(this.controller.appContext).execute(new DelayedAction(this.onError, 3));
                    return;
                }
            }
            Recording closeable = (Recording) this.pendingCloseRef.element;
            if (closeable != null) {
                // A positive delay stops the recording later on the main handler, after delay +
                // 180 ms; zero or a negative delay closes it now and ignores close errors.
                long delay = this.closeDelayMs;
                if (delay > 0) {
                    CameraController cameraController = this.controller;
                    Handler handler = cameraController.mainHandler;
                    handler.postDelayed(new StopRecordingTask(closeable, 2), delay + 180);
                } else {
                    try {
                        closeable.close();
                    } catch (Exception unused2) {
                    }
                }
            }
            if (this.liveMirror) {
                rotation = image.getImageInfo().getRotationDegrees();
            }
            // These values are only logged for diagnosis and do not change the saving path.
            int rotationDegrees = image.getImageInfo().getRotationDegrees();
            int width = image.getWidth();
            int height = image.getHeight();
            Log.d("MolaLiveDiag", "" + rotationDegrees + " liveMirror=" + this.liveMirror + " liveStillRot=" + rotation + " aspectRatio=" + this.aspectRatio + "" + width + "" + height);
            // Non-burst frames are decoded straight from the ImageProxy by ImageTask.
            processAndSave(new ImageTask(10, this.controller, image), rotation);
        } catch (Throwable thrown) {
            // Anything thrown, checked or not, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs synchronously on the thread that delivered the capture. decoder supplies the full
     * bitmap, and rotation is passed unchanged to the live-photo task. Any failure, including
     * OutOfMemoryError, is caught and reported to onError on the main thread.
     */
    public final void processAndSave(Function0 decoder, int rotation) {
        boolean isHonor = true;
        try {
            Bitmap bitmap = (Bitmap) decoder.invoke();
            Bitmap cropped = CameraController.cropToAspect(this.aspectRatio, bitmap);
            // cropToAspect may return the same bitmap, so the source is recycled only when a new
            // one was made.
            if (!cropped.equals(bitmap)) {
                bitmap.recycle();
            }
            try {
                // Breadcrumbs are best-effort; a failure here is swallowed so it cannot abort the
                // save.
                CoroutineScope tag = AppLogger.crashSaveScope;
                AppLogger.addBreadcrumb("成片-解码裁切完成 " + cropped.getWidth() + "" + cropped.getHeight() + " " + CameraController.memoryUsage());
            } catch (Throwable unused) {
            }
            Function1 frameProcessor = this.controller.stillProcessor;
            Bitmap processed = cropped;
            // With no stillProcessor, or with one that returns null, the cropped bitmap is saved
            // as it is.
            if (frameProcessor != null) {
                Bitmap result = (Bitmap) frameProcessor.invoke(cropped);
                if (result != null) {
                    processed = result;
                }
            }
            try {
                CoroutineScope tag2 = AppLogger.crashSaveScope;
                AppLogger.addBreadcrumb("成片-处理完成 ".concat(CameraController.memoryUsage()));
            } catch (Throwable unused2) {
            }
            Executor executor = ContextCompat.getMainExecutor(this.controller.appContext);
            // processedAction is posted to the main thread before saving starts.
            executor.execute(new FallbackTask(this.processedAction, 4));
            File file = (File) this.liveFileRef.element;
            CountDownLatch countDownLatch = (CountDownLatch) this.liveLatchRef.element;
            // The live path needs both the file and the latch. Both refs are read once here, so
            // later changes to them are not seen by this save.
            if (countDownLatch != null && file != null) {
                executor.execute(new FallbackTask(this.savingAction, 7));
                // The JPEG bytes are produced before the bitmaps are recycled, and these bytes,
                // not the bitmap, are what the live task receives.
                byte[] jpegBytes = this.controller.saveJpegWithExif(processed, this.location);
                // cropped is recycled separately only when stillProcessor returned a different
                // bitmap; otherwise both names point at one bitmap.
                if (processed != cropped) {
                    cropped.recycle();
                }
                processed.recycle();
                // isHonor starts true and becomes false only when neither Build.MANUFACTURER nor
                // Build.BRAND matches the fixed name, ignoring case.
                String manufacturer = Build.MANUFACTURER;
                if (!StringsKt.equals(manufacturer, "HONOR", true)) {
                    String brand = Build.BRAND;
                    if (!StringsKt.equals(brand, "HONOR", true)) {
                        isHonor = false;
                    }
                }
                // isHonor is passed to savePhoto and also decides below whether the pending flag
                // is cleared when the live upgrade is refused.
                Uri savedUri = this.controller.savePhoto(jpegBytes, null, null, null, isHonor);
                // The still's outcome is posted right away, before any live upgrade runs.
                executor.execute(new DispatchTask(savedUri, this.onSaved, this.onError, 24));
                if (savedUri != null) {
                    androidx.compose.runtime.MutableState captionState = CaptionStash.captionLoadState;
                    // captionGen is read now, so the live task carries the value current when this
                    // capture was processed.
                    int captionId = CaptionStash.captionGen;
                    // If the controller refuses the live task, the still stays as saved and
                    // cleanup of the live file is posted to the main handler.
                    if (!this.controller.enqueueLiveUpgrade(new LivePhotoTask(this.controller, savedUri, jpegBytes, file, countDownLatch, this.onLiveSaved, this.shotConfig, this.liveMirror, rotation, captionId))) {
                        if (isHonor) {
                            this.controller.clearPendingFlag(savedUri);
                        }
                        this.controller.mainHandler.post(new FileCleanupTask(file, 6));
                        return;
                    }
                    return;
                }
                // No Uri came back, so only cleanup of the live file is posted; the outcome was
                // already posted through DispatchTask.
                this.controller.mainHandler.post(new FileCleanupTask(file, 7));
                return;
            }
            // On the plain path the saved Uri goes to SaveCompletionTask together with
            // savingAction, onSaved and onError.
            Uri savedBitmapUri = this.controller.saveCapture(processed, this.location);
            if (!processed.equals(cropped)) {
                cropped.recycle();
            }
            executor.execute(new SaveCompletionTask(this.savingAction, savedBitmapUri, this.onSaved, this.onError, 8));
        } catch (Throwable th) {
            // OutOfMemoryError is told apart so the log message, the report key and the flag
            // passed to FailureTask reflect it. Each report step has its own try, so a failing
            // logger cannot stop onError from being posted.
            boolean outOfMemory = th instanceof OutOfMemoryError;
            String message = outOfMemory ? "处理照片时内存不足" : "";
            Log.e("MolaCamera", message, th);
            try {
                CoroutineScope tag3 = AppLogger.crashSaveScope;
                StringBuilder sb = new StringBuilder();
                sb.append(outOfMemory ? "" : "成片处理失败 ".concat(th.getClass().getSimpleName()));
                sb.append("");
                sb.append(CameraController.memoryUsage());
                AppLogger.addBreadcrumb(sb.toString());
            } catch (Throwable unused3) {
            }
            CameraController cameraController = this.controller;
            try {
                CoroutineScope tag4 = AppLogger.crashSaveScope;
                AppLogger.reportException(cameraController.appContext, outOfMemory ? "photo_process_oom" : "photo_process_failed", "成片处理失败 ".concat(cameraController.describeState2()), th);
            } catch (Throwable unused4) {
            }
            ContextCompat.getMainExecutor(this.controller.appContext).execute(new FailureTask(4, this.onError, outOfMemory));
        }
    }

    /**
     * On capture failure the recording is closed at once, cleanup of any live file is posted to
     * the main handler, and the ImageCaptureException goes to onError on the main executor.
     */
    @Override
    public final void onError(ImageCaptureException error) {
        Log.e("MolaCamera", "", error);
        Recording closeable = (Recording) this.pendingCloseRef.element;
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception unused) {
            }
        }
        File file = (File) this.liveFileRef.element;
        CameraController cameraController = this.controller;
        if (file != null) {
            cameraController.mainHandler.post(new FileCleanupTask(file, 5));
        }
        Executor executor = ContextCompat.getMainExecutor(cameraController.appContext);
        executor.execute(new ErrorDispatchTask(22, this.onError, error));
    }

    /**
     * Schedules the pending recording to stop closeDelayMs + 180 ms after capture starts, whatever
     * the sign of the delay; with closeDelayMs 500 the stop runs 680 ms later.
     */
    @Override
    public final void onCaptureStarted() {
        Recording closeable = (Recording) this.pendingCloseRef.element;
        if (closeable != null) {
            long delay = this.closeDelayMs;
            CameraController cameraController = this.controller;
            Handler handler = cameraController.mainHandler;
            handler.postDelayed(new StopRecordingTask(closeable, 1), delay + 180);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
