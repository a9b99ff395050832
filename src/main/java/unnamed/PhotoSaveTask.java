/*
 * Finishes one live-photo capture on the thread that runs it. It decodes the JPEG upright and
 * crops it to the filter's aspect, then applies an optional transform. It waits out the rest of
 * the recording budget, stops the recorder, and saves either a photo with its video or a plain
 * photo. User callbacks go through the main executor, and video-file handling is posted to
 * camera.mainHandler, with a kind number chosen per outcome. onDone runs once after stopping the
 * recorder, or in the null-JPEG or failure branch. doneInvoked stops the failure branch from
 * running it again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function1;

/** 裸实况成片处理：解码、裁切、收录像并保存，回调经 executor 派发 */
public final class PhotoSaveTask implements Runnable {

    public final CameraController camera;
    public final byte[] jpegData;
    public final boolean waitForVideo;
    public final StyleProcessorFactory onDone;
    public final RawCameraEngine videoRecorder;
    public final String filterName;
    public final Function1 bitmapTransform;
    public final boolean playSound;
    public final File videoFile;
    public final Location location;
    public final SceneOptions successCallback;
    public final SceneOptions failureCallback;
    public final TaskDispatcher callback;
    public final MultiTaskRunnable sink;
    public final long maxWaitMillis;
    public final Function1 saveTransform;
    public final TranscodeConfig options;

    public PhotoSaveTask(CameraController camera,
            byte[] jpegData, boolean waitForVideo, StyleProcessorFactory onDone,
            RawCameraEngine videoRecorder, String filterName,
            Function1 bitmapTransform, boolean playSound, File videoFile,
            Location location, SceneOptions successCallback,
            SceneOptions failureCallback, TaskDispatcher callback,
            MultiTaskRunnable sink, long maxWaitMillis,
            Function1 saveTransform, TranscodeConfig options) {
        this.camera = camera;
        this.jpegData = jpegData;
        this.waitForVideo = waitForVideo;
        this.onDone = onDone;
        this.videoRecorder = videoRecorder;
        this.filterName = filterName;
        this.bitmapTransform = bitmapTransform;
        this.playSound = playSound;
        this.videoFile = videoFile;
        this.location = location;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
        this.callback = callback;
        this.sink = sink;
        this.maxWaitMillis = maxWaitMillis;
        this.saveTransform = saveTransform;
        this.options = options;
    }

    @Override
    public void run() {
        CameraController camera = this.camera;
        byte[] jpegData = this.jpegData;
        boolean waitForVideo = this.waitForVideo;
        StyleProcessorFactory onDone = this.onDone;
        RawCameraEngine videoRecorder = this.videoRecorder;
        String filterName = this.filterName;
        Function1 bitmapTransform = this.bitmapTransform;
        boolean playSound = this.playSound;
        File videoFile = this.videoFile;
        Location location = this.location;
        SceneOptions successCallback = this.successCallback;
        SceneOptions failureCallback = this.failureCallback;
        TaskDispatcher callback = this.callback;
        MultiTaskRunnable sink = this.sink;
        long maxWaitMillis = this.maxWaitMillis;
        Function1 saveTransform = this.saveTransform;
        TranscodeConfig options = this.options;
        Executor mainExecutor = MediaUtils2.getMainExecutor(camera.appContext);
        // Start of the recording budget. Time spent decoding and cropping below counts against
        // maxWaitMillis.
        long saveStartMs = SystemClock.elapsedRealtime();
        // With no JPEG there is nothing to save. The recording is stopped if one was awaited,
        // onDone is released, and the outcome is reported through CaptureCallbackRunnable.
        if (jpegData == null) {
            if (waitForVideo) {
                try {
                    // Errors from stopping are swallowed so onDone still runs.
                    videoRecorder.stopRecording();
                } catch (Throwable ignored) { }
            }
            onDone.invoke();
            // Reported as a timeout when no fallback is pending but recording was requested. For
            // example, fallbackPending=false and recordingRequested=true gives true.
            boolean timeout = !camera.fallbackPending && videoRecorder.recordingRequested;
            Log.i("MolaCamera", "\u88f8\u5b9e\u51b5\uff1ajpeg=null\uff08\u6210\u7247\u8d85\u65f6=" + timeout
                    + "\uff09\uff0c\u653e\u5f03\u672c\u5f20");
            camera.mainHandler.post(new VideoFileAction(videoFile, 0));
            mainExecutor.execute(new CaptureCallbackRunnable(timeout, camera, filterName, successCallback, failureCallback, callback, sink, 1));
            return;
        }
        // Tracks whether onDone has already run, so the catch block does not call it again.
        boolean doneInvoked = false;
        try {
            Bitmap raw = CameraController.decodeJpegUpright(jpegData);
            Bitmap cropped = CameraController.cropToAspect(filterName, raw);
            // The source bitmap is recycled only when cropToAspect returned a different object. If
            // both are the same bitmap, recycling it would destroy the image still in use.
            if (cropped != raw) raw.recycle();
            // 可选的裁图回调：返回 null 时沿用裁图
            android.graphics.Bitmap resultImage = cropped;
            if (bitmapTransform != null) {
                android.graphics.Bitmap transformed = (android.graphics.Bitmap) bitmapTransform.invoke(cropped);
                if (transformed != null) resultImage = transformed;
            }
            final android.graphics.Bitmap image = resultImage;
            // The dispatcher is notified before the possibly long wait for the video.
            mainExecutor.execute(new DispatcherRunnable(callback, 2));
            boolean videoOk;
            if (waitForVideo) {
                // Sleeps only for what is left of the budget. A 3000 ms budget with 1200 ms
                // already spent sleeps 1800 ms, and a spent budget skips the sleep. An interrupt
                // just ends the sleep early.
                long remain = maxWaitMillis - (SystemClock.elapsedRealtime() - saveStartMs);
                if (remain > 0) try { Thread.sleep(remain); } catch (InterruptedException ignored) { }
                // 停止录像时的异常按失败结果处理
                Object stopResult;
                try {
                    stopResult = videoRecorder.stopRecording();
                } catch (Throwable stopError) {
                    stopResult = new f63(stopError);
                }
                // A failure wrapper maps to false. Any other result is cast to Boolean, so
                // stopRecording must return a Boolean when it succeeds.
                videoOk = (Boolean) (stopResult instanceof f63 ? Boolean.FALSE : stopResult);
                // Set before invoking so that if onDone itself throws, the catch block does not
                // call it a second time.
                doneInvoked = true;
                onDone.invoke();
            } else {
                videoOk = false;
            }
            // Sound errors are ignored so a playback failure cannot abort the save.
            if (playSound) try { camera.shutterSound.play(0); }
                catch (Throwable ignored) { }
            Log.i("MolaCamera", "裸实况：jpeg=" + jpegData.length + " videoOk=" + videoOk
                    + " 视频=" + videoFile.length() + "字节");
            // The photo-with-video path needs both a successful stop and a non-empty video file.
            // Otherwise the photo is saved on its own further down.
            if (videoOk && videoFile.length() > 0) {
                mainExecutor.execute(new TaskRunnable(sink, 1)); // 照片与视频均就绪
                // EXIF bytes are produced from the final image before any bitmap is recycled.
                byte[] jpegBytes = camera.saveJpegWithExif(image, location);
                // The cropped bitmap is recycled only when the transform produced a separate
                // image. The image itself is not recycled here.
                if (image != cropped) cropped.recycle();
                // The HONOR check on manufacturer or brand goes to saveJpegDefault and also
                // decides the gallery notification below.
                boolean honor = mm3.G(Build.MANUFACTURER, "HONOR", true) || mm3.G(Build.BRAND, "HONOR", true);
                Uri savedUri = CameraController.saveJpegDefault(camera, jpegBytes, null, null, null, honor, 28);
                mainExecutor.execute(new UriCallbackRunnable(savedUri, successCallback, failureCallback, 1));
                if (savedUri != null) {
                    // If postWithFallback returns false, the gallery is notified here on HONOR
                    // devices and the video file goes to VideoFileAction kind 2.
                    if (!camera.postWithFallback(new ImageCacheTask(camera, savedUri,
                            jpegBytes, videoFile, saveTransform, options, CaptionStash.current))) {
                        if (honor) camera.notifyGallery(savedUri);
                        camera.mainHandler.post(new VideoFileAction(videoFile, 2));
                    }
                    return;
                }
                // No saved Uri means the image cache task is skipped and the video file is handed
                // over with kind 3.
                camera.mainHandler.post(new VideoFileAction(videoFile, 3));
                return;
            }
            // Photo-only fallback when the video stop failed or the file is empty. The result
            // reaches the sink through SavedPhotoRunnable.
            Uri savedUri0 = camera.saveCapture(image, location);   // 视频缺失，回退照片模式
            if (image != cropped) cropped.recycle();
            camera.mainHandler.post(new VideoFileAction(videoFile, 4));
            mainExecutor.execute(new SavedPhotoRunnable(sink, savedUri0, successCallback, failureCallback, 1));
        } catch (Throwable error) {
            Log.e("MolaCamera", "裸实况处理失败", error);
            // Releases the recorder and onDone only if the normal path had not already done so.
            if (!doneInvoked) {
                if (waitForVideo) {
                    try { videoRecorder.stopRecording(); } catch (Throwable ignored) { }
                }
                onDone.invoke();
            }
            // Each reporting step has its own try, so an error while reporting cannot block the
            // failure callback below. Out-of-memory errors get their own report key.
            try { AppCoroutineScope.addBreadcrumb("裸实况处理失败 " + error.getClass().getSimpleName() + " " + CameraController.memoryStats()); } catch (Throwable ignored) { }
            try { AppCoroutineScope.reportException(camera.appContext,
                    error instanceof OutOfMemoryError ? "photo_process_oom" : "photo_process_failed",
                    "成片处理失败 " + camera.describeState2(), error); } catch (Throwable ignored) { }
            camera.mainHandler.post(new VideoFileAction(videoFile, 1));
            mainExecutor.execute(new ErrorCallbackRunnable(failureCallback, error, 2));
        }
    }
}
