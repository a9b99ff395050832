package unnamed;

import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public final class PhotoCaptureTask extends CapturedImageCallback {
    public final long closeDelayMs;
    public final boolean burstMode;
    public final CaptureConfig imageCapture;
    public final boolean liveMirror;
    public final String aspectRatio;
    public final CaptureCallback2 onError;
    public final Sequencer liveFileRef;
    public final Sequencer liveLatchRef;
    public final Location location;
    public final ArrayList frames;
    public final IndexedAction processedAction;
    public final ComposableFunction1 savingAction;
    public final CaptureCallback2 onSaved;
    public final CaptureCallback2 onLiveSaved;
    public final ShotConfig shotConfig;
    public int burstRotation;
    public final Sequencer pendingCloseRef;
    public final CameraController controller;

    public PhotoCaptureTask(Sequencer pendingCloseRef, CameraController controller, long closeDelayMs, boolean burstMode, CaptureConfig imageCapture, boolean liveMirror, String aspectRatio, CaptureCallback2 onError, Sequencer liveFileRef, Sequencer liveLatchRef, Location location, IndexedAction processedAction, ComposableFunction1 savingAction, CaptureCallback2 onSaved, CaptureCallback2 onLiveSaved, ShotConfig shotConfig) {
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
    public final void onCaptureSuccess(CapturedImage image) {
        try {
            int rotation = -1;
            if (this.burstMode) {
                byte[] frameBytes;
                try {
                    ByteBuffer byteBuffer = image.planes()[0].buffer();
                    frameBytes = new byte[byteBuffer.remaining()];
                    byteBuffer.get(frameBytes);
                } catch (Throwable unused) {
                    frameBytes = null;
                }
                int frameRotation = image.imageInfo().rotationDegrees();
                image.close();
                ArrayList arrayList = this.frames;
                if (frameBytes != null) {
                    arrayList.add(frameBytes);
                    this.burstRotation = frameRotation;
                }
                if (arrayList.size() < 3 && frameBytes != null) {
                    try {
                        this.imageCapture.takePicture(this.controller.cameraExecutor, this);
                        return;
                    } catch (Throwable th) {
                        Log.w("MolaCamera", "连拍续发失败，用已有 " + arrayList.size() + "", th);
                    }
                }
                if (!arrayList.isEmpty()) {
                    processAndSave(new ImageTask(this, this.controller), -1);
                    return;
                } else {
                    ContextCompatHelper.getExecutor(this.controller.appContext).execute(new DelayedAction(this.onError, 3));
                    return;
                }
            }
            PendingCloseable closeable = (PendingCloseable) this.pendingCloseRef.value;
            if (closeable != null) {
                long delay = this.closeDelayMs;
                if (delay > 0) {
                    CameraController cameraController = this.controller;
                    Handler handler = cameraController.mainHandler;
                    handler.postDelayed(new CloseTask(closeable, 2), delay + 180);
                } else {
                    try {
                        closeable.close();
                    } catch (Exception unused2) {
                    }
                }
            }
            if (this.liveMirror) {
                rotation = image.imageInfo().rotationDegrees();
            }
            int rotationDegrees = image.imageInfo().rotationDegrees();
            int width = image.width();
            int height = image.height();
            Log.d("MolaLiveDiag", "" + rotationDegrees + " liveMirror=" + this.liveMirror + " liveStillRot=" + rotation + " aspectRatio=" + this.aspectRatio + "" + width + "" + height);
            processAndSave(new ImageTask(10, this.controller, image), rotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void processAndSave(ComposableFunction1 decoder, int rotation) {
        boolean isHonor = true;
        try {
            Bitmap bitmap = (Bitmap) decoder.invoke();
            Bitmap cropped = CameraController.cropToRatio(this.aspectRatio, bitmap);
            if (!cropped.equals(bitmap)) {
                bitmap.recycle();
            }
            try {
                CameraLogTag tag = Logger2.tag;
                Logger2.log("成片-解码裁切完成 " + cropped.getWidth() + "" + cropped.getHeight() + " " + CameraController.memoryUsage());
            } catch (Throwable unused) {
            }
            CaptureCallback2 frameProcessor = this.controller.frameProcessor;
            Bitmap processed = cropped;
            if (frameProcessor != null) {
                Bitmap result = (Bitmap) frameProcessor.invoke(cropped);
                if (result != null) {
                    processed = result;
                }
            }
            try {
                CameraLogTag tag2 = Logger2.tag;
                Logger2.log("成片-处理完成 ".concat(CameraController.memoryUsage()));
            } catch (Throwable unused2) {
            }
            Executor executor = ContextCompatHelper.getExecutor(this.controller.appContext);
            executor.execute(new ActionTask(this.processedAction, 4));
            File file = (File) this.liveFileRef.value;
            CountDownLatch countDownLatch = (CountDownLatch) this.liveLatchRef.value;
            if (countDownLatch != null && file != null) {
                executor.execute(new FunctionTask(this.savingAction, 7));
                byte[] jpegBytes = this.controller.encodeJpegWithExif(processed, this.location);
                if (processed != cropped) {
                    cropped.recycle();
                }
                processed.recycle();
                String manufacturer = Build.MANUFACTURER;
                if (!StringHelper.equalsIgnoreCase(manufacturer, "HONOR", true)) {
                    String brand = Build.BRAND;
                    if (!StringHelper.equalsIgnoreCase(brand, "HONOR", true)) {
                        isHonor = false;
                    }
                }
                Uri savedUri = CameraController.saveImage$default(this.controller, jpegBytes, null, null, null, isHonor, 28);
                executor.execute(new SaveResultTask(savedUri, this.onSaved, this.onError, 24));
                if (savedUri != null) {
                    ObservableState captionState = CaptionStash.state;
                    int captionId = CaptionStash.currentId;
                    if (!this.controller.submitUpgradeTask(new LivePhotoTask(this.controller, savedUri, jpegBytes, file, countDownLatch, this.onLiveSaved, this.shotConfig, this.liveMirror, rotation, captionId))) {
                        if (isHonor) {
                            this.controller.finishPendingUri(savedUri);
                        }
                        this.controller.mainHandler.post(new FileCleanupTask(file, 6));
                        return;
                    }
                    return;
                }
                this.controller.mainHandler.post(new FileCleanupTask(file, 7));
                return;
            }
            Uri savedBitmapUri = this.controller.saveBitmap(processed, this.location);
            if (!processed.equals(cropped)) {
                cropped.recycle();
            }
            executor.execute(new SaveCompletionTask(this.savingAction, savedBitmapUri, this.onSaved, this.onError, 8));
        } catch (Throwable th) {
            boolean outOfMemory = th instanceof OutOfMemoryError;
            String message = outOfMemory ? "处理照片时内存不足" : "";
            Log.e("MolaCamera", message, th);
            try {
                CameraLogTag tag3 = Logger2.tag;
                StringBuilder sb = new StringBuilder();
                sb.append(outOfMemory ? "" : "成片处理失败 ".concat(th.getClass().getSimpleName()));
                sb.append("");
                sb.append(CameraController.memoryUsage());
                Logger2.log(sb.toString());
            } catch (Throwable unused3) {
            }
            CameraController cameraController = this.controller;
            try {
                CameraLogTag tag4 = Logger2.tag;
                Logger2.reportError(cameraController.appContext, outOfMemory ? "photo_process_oom" : "photo_process_failed", "成片处理失败 ".concat(cameraController.describeState2()), th);
            } catch (Throwable unused4) {
            }
            ContextCompatHelper.getExecutor(this.controller.appContext).execute(new FailureTask(4, this.onError, outOfMemory));
        }
    }

    @Override
    public final void onCaptureError(CaptureFailure error) {
        Log.e("MolaCamera", "", error);
        PendingCloseable closeable = (PendingCloseable) this.pendingCloseRef.value;
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception unused) {
            }
        }
        File file = (File) this.liveFileRef.value;
        CameraController cameraController = this.controller;
        if (file != null) {
            cameraController.mainHandler.post(new FileCleanupTask(file, 5));
        }
        Executor executor = ContextCompatHelper.getExecutor(cameraController.appContext);
        executor.execute(new ErrorDispatchTask(22, this.onError, error));
    }

    @Override
    public final void onCaptureStarted() {
        PendingCloseable closeable = (PendingCloseable) this.pendingCloseRef.value;
        if (closeable != null) {
            long delay = this.closeDelayMs;
            CameraController cameraController = this.controller;
            Handler handler = cameraController.mainHandler;
            handler.postDelayed(new CloseTask(closeable, 1), delay + 180);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
