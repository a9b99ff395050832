package unnamed;

import android.location.Location;
import android.util.Log;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * The night-extension shot once its zoom is set: takes the picture with the extension-bound
 * ImageCapture. The first result claims the shot (the fallback and the 12 s watchdog share the
 * flag); the photo is saved by NightSaveTask, which crops the zoom left to software, and the
 * normal camera is bound again at the shot's zoom. A failed capture goes to the fallback.
 */
public final class ZoomRestoreTask implements Function0 {
    public final float requestedZoom;
    public final float maxZoomRatio;
    public final float appliedZoom;
    public final Ref.FloatRef softwareZoom;
    public final CameraController camera;
    public final ImageCapture capture;
    public final AtomicBoolean inProgress;
    public final Executor executor;
    public final TaskDispatcher onProcessed;
    public final ProcessCameraProvider provider;
    public final FloatUpdateLambda rebind;
    public final String ratio;
    public final Function1 stillProcessor;
    public final Location location;
    public final Function1 onSaved;
    public final Function1 onError;
    public final NightEnhanceFallback fallback;

    public ZoomRestoreTask(float requestedZoom, float maxZoomRatio, float appliedZoom, Ref.FloatRef softwareZoom, CameraController camera, ImageCapture capture, AtomicBoolean inProgress, Executor executor, TaskDispatcher onProcessed, ProcessCameraProvider provider, FloatUpdateLambda rebind, String ratio, Function1 stillProcessor, Location location, Function1 onSaved, Function1 onError, NightEnhanceFallback fallback) {
        this.requestedZoom = requestedZoom;
        this.maxZoomRatio = maxZoomRatio;
        this.appliedZoom = appliedZoom;
        this.softwareZoom = softwareZoom;
        this.camera = camera;
        this.capture = capture;
        this.inProgress = inProgress;
        this.executor = executor;
        this.onProcessed = onProcessed;
        this.provider = provider;
        this.rebind = rebind;
        this.ratio = ratio;
        this.stillProcessor = stillProcessor;
        this.location = location;
        this.onSaved = onSaved;
        this.onError = onError;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke() {
        // The fallback or the watchdog may already have taken the shot over.
        if (this.inProgress.get()) {
            return Unit.INSTANCE;
        }
        Log.i("MolaCamera", "夜景扩展拍照：目标 " + this.requestedZoom + "× 硬件 " + this.appliedZoom + "×（上限 " + this.maxZoomRatio + "×）软件补 " + this.softwareZoom.element + "×");
        try {
            this.capture.takePicture(this.executor, new ImageCapture.OnImageCapturedCallback() {
                @Override
                public void onCaptureSuccess(ImageProxy image) {
                    if (!inProgress.compareAndSet(false, true)) {
                        image.close();
                        return;
                    }
                    CameraController c = camera;
                    c.cameraExecutor.execute(new NightSaveTask(c, image, ratio, softwareZoom.element, stillProcessor, location, executor, onSaved, onError));
                    onProcessed.invoke();
                    // The normal camera comes back at the shot's zoom, then the camera is free again.
                    rebind.invoke();
                    c.cameraBusy.set(false);
                }

                @Override
                public void onError(ImageCaptureException error) {
                    fallback.invoke("夜景拍照失败：" + error.getImageCaptureError() + ":" + error.getMessage());
                }
            });
        } catch (Throwable th) {
            this.fallback.invoke("夜景拍照异常：" + th.getClass().getSimpleName() + ":" + th.getMessage());
        }
        return Unit.INSTANCE;
    }
}
