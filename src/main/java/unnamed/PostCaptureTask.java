/*
 * Runs the still half of a raw-path live photo. It optionally plays the shutter, waits for the
 * engine's next JPEG frame, schedules the clip's stop, and hands the frame to the camera executor
 * for saving. A latch is counted down after the stop attempt and is passed to LivePhotoTask along
 * with the clip. Results reach the UI through tasks on the main executor. Whenever no upgrade is
 * queued, the clip is handed to FileCleanupTask.
 */
package unnamed;

import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Still of a raw-path live photo, posted 1000 ms after the clip started. It grabs the next frame,
 * lets the clip run captureTimeout more before stopping it, saves the still and, when the clip
 * started, queues the motion-photo upgrade with the clip's frame processor (the video transform
 * when the clip needs post-processing, else the controller's live processor).
 */
public final class PostCaptureTask implements Runnable {
    public final CameraController controller;
    public final RawCameraEngine engine;
    /**
     * When true, the still is saved with EXIF and queued for the motion-photo upgrade, and the
     * stop waits captureTimeout. When false, the stop is posted with no delay and a plain capture
     * is saved.
     */
    public final boolean started;
    public final StyleProcessorFactory liveProcessor;
    public final String ratio;
    public final Function1 stillProcessor;
    public final boolean playShutter;
    public final File clip;
    public final Location location;
    public final Function1 onSaved;
    public final Function1 onError;
    public final TaskDispatcher onProcessed;
    public final MultiTaskRunnable onRelease;
    public final long captureTimeout;
    public final BitmapTransformer videoTransform;
    public final TranscodeConfig style;

    public PostCaptureTask(CameraController controller, RawCameraEngine engine, boolean started, StyleProcessorFactory liveProcessor, String ratio, Function1 stillProcessor, boolean playShutter, File clip, Location location, Function1 onSaved, Function1 onError, TaskDispatcher onProcessed, MultiTaskRunnable onRelease, long captureTimeout, BitmapTransformer videoTransform, TranscodeConfig style) {
        this.controller = controller;
        this.engine = engine;
        this.started = started;
        this.liveProcessor = liveProcessor;
        this.ratio = ratio;
        this.stillProcessor = stillProcessor;
        this.playShutter = playShutter;
        this.clip = clip;
        this.location = location;
        this.onSaved = onSaved;
        this.onError = onError;
        this.onProcessed = onProcessed;
        this.onRelease = onRelease;
        this.captureTimeout = captureTimeout;
        this.videoTransform = videoTransform;
        this.style = style;
    }

    @Override
    public final void run() {
        final CameraController c = this.controller;
        if (this.playShutter) {
            try {
                // Errors from the shutter sound are ignored so they cannot abort the capture.
                c.shutterSound.play(0);
            } catch (Throwable ignored) {
            }
        }
        // The latch is counted down exactly once, after stopRecording either returns or throws.
        final CountDownLatch clipDone = new CountDownLatch(1);
        c.waitForFirstFrame(this.engine, new Function1() {
            @Override
            public Object invoke(Object frame) {
                // The clip keeps recording for captureTimeout after the still, then stops.
                c.mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            engine.stopRecording();
                        } catch (Throwable th) {
                            Log.w("MolaCamera", "裸实况停止录像失败", th);
                        }
                        c.released = false;
                        clipDone.countDown();
                    }
                }, started ? captureTimeout : 0L);
                final byte[] jpeg = (byte[]) frame;
                // Decoding and file writes run on the camera executor, not inside the frame
                // callback.
                c.cameraExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        save(jpeg, clipDone);
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }

    public final void save(byte[] jpeg, CountDownLatch clipDone) {
        CameraController c = this.controller;
        Executor executor = ContextCompat.getMainExecutor(c.appContext);
        try {
            // A null frame is thrown into the catch block, which posts the clip cleanup and
            // reports the failure.
            if (jpeg == null) {
                throw new IllegalStateException("照片解码失败");
            }
            Bitmap upright = CameraController.decodeOriented(jpeg);
            Bitmap cropped = CameraController.cropToAspect(this.ratio, upright);
            // cropToAspect can return its input unchanged, so the uncropped bitmap is recycled
            // only when a new one was made.
            if (cropped != upright) {
                upright.recycle();
            }
            // If there is no still processor, or it returns null, the cropped bitmap is saved as
            // it is.
            Bitmap processed = this.stillProcessor != null ? (Bitmap) this.stillProcessor.invoke(cropped) : null;
            if (processed == null) {
                processed = cropped;
            }
            // FallbackTask with onProcessed is posted to the main executor before the file writes
            // begin.
            executor.execute(new FallbackTask(this.onProcessed, 4));
            Uri uri;
            if (this.started) {
                byte[] stillBytes = c.saveJpegWithExif(processed, this.location);
                // This is a case-insensitive match on manufacturer or brand. The flag is passed to
                // savePhoto and decides whether a pending flag is cleared when no upgrade is
                // queued.
                boolean honor = StringsKt.equals(Build.MANUFACTURER, "HONOR", true) || StringsKt.equals(Build.BRAND, "HONOR", true);
                uri = c.savePhoto(stillBytes, null, null, null, honor);
                // videoTransform takes precedence; otherwise liveProcessor creates a fresh
                // processor for this clip.
                Function1 frameProcessor = this.videoTransform != null ? this.videoTransform : (Function1) this.liveProcessor.invoke();
                // If the save returned no uri or the upgrade queue refused the task, the clip goes
                // to cleanup. On HONOR, a saved still also has its pending flag cleared.
                if (uri == null || !c.enqueueLiveUpgrade(new LivePhotoTask(c, uri, stillBytes, this.clip, clipDone, frameProcessor, this.style, (Boolean) c.frontFacingState.getValue(), -1, CaptionStash.captionGen))) {
                    if (uri != null && honor) {
                        c.clearPendingFlag(uri);
                    }
                    c.mainHandler.post(new FileCleanupTask(this.clip, 7));
                }
            } else {
                uri = c.saveCapture(processed, this.location);
                c.mainHandler.post(new FileCleanupTask(this.clip, 7));
            }
            // processed and cropped may be the same bitmap, so cropped is recycled separately only
            // when they differ.
            if (processed != cropped) {
                cropped.recycle();
            }
            processed.recycle();
            // A null uri from a failed save is passed on unchanged, together with both callbacks.
            executor.execute(new SaveCompletionTask(this.onRelease, uri, this.onSaved, this.onError, 8));
        } catch (Throwable th) {
            Log.e("MolaCamera", "裸实况成片失败", th);
            c.mainHandler.post(new FileCleanupTask(this.clip, 7));
            // Whether the failure was an OutOfMemoryError is passed to FailureTask along with
            // onError.
            executor.execute(new FailureTask(4, this.onError, th instanceof OutOfMemoryError));
        }
    }
}
