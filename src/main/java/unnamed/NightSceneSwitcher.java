/*
 * Given an ExtensionsManager, switches the back camera to the CameraX NIGHT extension (mode 3). It
 * optionally plays the shutter sound, publishes a snapshot of the current frame to bitmapState,
 * and schedules a delayed action. It then unbinds all use cases and binds a new Preview and
 * ImageCapture with the night selector. After binding, zoom is applied and the remaining work
 * moves to a ZoomRestoreTask. That task runs at once, or is handed to a ZoomListenerTask that
 * waits on the zoom future on executor. Every failure is reported to reporter as text instead of
 * being thrown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.location.Location;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.Config.Option;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.extensions.ExtensionsManager;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NightSceneSwitcher implements Function1 {
    /**
     * Receives a human-readable message for each failure path: extension unavailable, bind
     * failure, or any other throwable.
     */
    public final NightEnhanceFallback reporter;
    public final CameraController camera;
    public final BitmapSource frameSource;
    public final ProcessCameraProvider extensionBinder;
    public final LifecycleOwner extensionSelector;
    /**
     * Despite its name, this value is inserted as the target rotation on both use cases.
     */
    public final int captureMode;
    public final Function1 primaryOptions;
    public final Function1 secondaryOptions;
    public final String cameraId;
    public final Location location;
    public final Executor executor;
    public final boolean playShutterSound;
    public final TaskDispatcher cancelToken;
    public final FloatUpdateLambda dispatcher;
    public final float zoomRatio;
    /**
     * Not read here; it is passed on to ZoomListenerTask and ZoomRestoreTask.
     */
    public final AtomicBoolean inProgress;
    public final Function1 onComplete;

    public NightSceneSwitcher(NightEnhanceFallback reporter, boolean playShutterSound, CameraController camera, BitmapSource frameSource, ProcessCameraProvider extensionBinder, int captureMode, LifecycleOwner extensionSelector, float zoomRatio, Executor executor, AtomicBoolean inProgress, TaskDispatcher cancelToken, FloatUpdateLambda dispatcher, String cameraId, Function1 onComplete, Location location, Function1 primaryOptions, Function1 secondaryOptions) {
        this.reporter = reporter;
        this.playShutterSound = playShutterSound;
        this.camera = camera;
        this.frameSource = frameSource;
        this.extensionBinder = extensionBinder;
        this.captureMode = captureMode;
        this.extensionSelector = extensionSelector;
        this.zoomRatio = zoomRatio;
        this.executor = executor;
        this.inProgress = inProgress;
        this.cancelToken = cancelToken;
        this.dispatcher = dispatcher;
        this.cameraId = cameraId;
        this.onComplete = onComplete;
        this.location = location;
        this.primaryOptions = primaryOptions;
        this.secondaryOptions = secondaryOptions;
    }

    @Override
    public final Object invoke(Object obj) {
        NightEnhanceFallback reporter = this.reporter;
        BitmapSource frameSource = this.frameSource;
        ProcessCameraProvider extensionBinder = this.extensionBinder;
        int captureMode = this.captureMode;
        LifecycleOwner extensionSelector = this.extensionSelector;
        Executor executor = this.executor;
        AtomicBoolean inProgress = this.inProgress;
        TaskDispatcher cancelToken = this.cancelToken;
        FloatUpdateLambda dispatcher = this.dispatcher;
        String cameraId = this.cameraId;
        Function1 onComplete = this.onComplete;
        Location location = this.location;
        Function1 primaryOptions = this.primaryOptions;
        Function1 secondaryOptions = this.secondaryOptions;
        ExtensionsManager extensionsManager = (ExtensionsManager) obj;
        try {
            CameraSelector nightSceneMode = CameraSelector.DEFAULT_BACK_CAMERA;
            // When NIGHT is unavailable for the default back camera, only a message is reported
            // and the current binding is left untouched.
            if (extensionsManager.isExtensionAvailable(nightSceneMode, 3)) {
                CameraSelector nightSelector = extensionsManager.getExtensionEnabledCameraSelector(nightSceneMode, 3);
                if (this.playShutterSound) {
                    this.camera.shutterSound.play(0);
                }
                MutableStateFlow bitmapState = this.camera.bitmapState;
                Bitmap bitmap = null;
                // If the snapshot throws, null is still published to bitmapState.
                try {
                    bitmap = frameSource.getBitmap();
                } catch (Exception e) {
                }
                bitmapState.setValue(bitmap);
                // Posted before binding, so this delayed action (variant 6, after 6000 ms) is
                // scheduled even if binding fails later.
                this.camera.mainHandler.postDelayed(new DelayedAction(camera, 6), 6000L);
                // Unbinding happens before the bind attempt, so a failed bind leaves no use cases
                // bound.
                extensionBinder.unbindAll();
                Preview.Builder previewBuilder = new Preview.Builder();
                MutableConfig captureRequestBuilder2 = previewBuilder.getMutableConfig();
                Option option = ImageOutputConfig.OPTION_TARGET_ROTATION;
                // The preview gets both the target rotation and the app target rotation; the
                // capture use case below gets only the target rotation.
                captureRequestBuilder2.insertOption(option, captureMode);
                captureRequestBuilder2.insertOption(ImageOutputConfig.OPTION_APP_TARGET_ROTATION, captureMode);
                Preview previewUseCase = previewBuilder.build();
                previewUseCase.setSurfaceProvider(frameSource.getSurfaceProvider());
                ImageCapture.Builder captureBuilder = new ImageCapture.Builder();
                MutableConfig captureConfig = captureBuilder.getMutableConfig();
                // Capture mode 0 is CameraX's maximize-quality mode.
                captureConfig.insertOption(ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE, 0);
                captureConfig.insertOption(option, captureMode);
                ImageCapture capture = captureBuilder.build();
                Camera config;
                try {
                    // A bind failure is reported and the method returns; the earlier unbindAll is
                    // not undone.
                    config = extensionBinder.bindToLifecycle(extensionSelector, nightSelector, previewUseCase, capture);
                } catch (Throwable th) {
                    reporter.invoke("Extensions 绑定失败：" + th.getClass().getSimpleName() + ":" + th.getMessage());
                    return Unit.INSTANCE;
                }
                Camera cameraInstance = (Camera) config;
                float maxZoomRatio = 1.0f;
                // The maximum zoom comes from the current zoom state; it is 1 when the state is
                // null and is raised to at least 1.
                ZoomState zoomState = (ZoomState) ((CameraInfo) cameraInstance.getCameraInfo()).getZoomState().getValue();
                if (zoomState != null) {
                    maxZoomRatio = zoomState.getMaxZoomRatio();
                }
                if (maxZoomRatio < 1.0f) {
                    maxZoomRatio = 1.0f;
                }
                float requestedZoom = this.zoomRatio;
                float appliedZoom = 1.0f;
                // Zoom is applied only above 1.01 and is clamped to the maximum. For example,
                // requested 5 with maximum 4 gives 4, and requested 1.005 gives 1.
                if (requestedZoom > 1.01f) {
                    appliedZoom = requestedZoom > maxZoomRatio ? maxZoomRatio : requestedZoom;
                }
                FloatRef zoomHolder = new FloatRef();
                // zoomHolder keeps the part of the requested zoom that the camera did not apply: 5
                // / 4 = 1.25 in the example above, or 1.005 when nothing was applied.
                zoomHolder.element = requestedZoom / appliedZoom;
                ZoomRestoreTask zoomRestoreTask = new ZoomRestoreTask(requestedZoom, maxZoomRatio, appliedZoom, zoomHolder, camera, capture, inProgress, executor, cancelToken, extensionBinder, dispatcher, cameraId, onComplete, location, primaryOptions, secondaryOptions, reporter);
                // setZoomRatio is asynchronous, so the follow-up is handed to a listener on
                // executor instead of running inline.
                if (appliedZoom > 1.01f) {
                    ListenableFuture zoomFuture = ((CameraControl) cameraInstance.getCameraControl()).setZoomRatio(appliedZoom);
                    zoomFuture.addListener(new ZoomListenerTask(camera, zoomHolder, requestedZoom, inProgress, zoomFuture, zoomRestoreTask), executor);
                } else {
                    zoomRestoreTask.invoke();
                }
            } else {
                reporter.invoke("本机 NIGHT 扩展查表不可用");
            }
        } catch (Throwable th) {
            reporter.invoke("夜景切换异常：" + th.getClass().getSimpleName() + ":" + th.getMessage());
        }
        return Unit.INSTANCE;
    }
}
