package unnamed;

import android.graphics.Bitmap;
import android.location.Location;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes the extensions manager and rebinds the camera with the NIGHT extension. Every failure is
 * passed to reporter as text; nothing is thrown.
 */
public final class NightSceneSwitcher implements Function1 {
    public final NightEnhanceFallback reporter;
    public final CameraController camera;
    public final BitmapSource frameSource;
    public final CameraBinder extensionBinder;
    public final CameraBinding extensionSelector;
    public final int captureMode;
    public final CaptureOptions primaryOptions;
    public final CaptureOptions secondaryOptions;
    public final String cameraId;
    public final Location location;
    public final Executor executor;
    public final boolean playShutterSound;
    public final TaskDispatcher cancelToken;
    public final FloatUpdateLambda dispatcher;
    public final float zoomRatio;
    public final AtomicBoolean inProgress;
    public final Function1 onComplete;

    public NightSceneSwitcher(NightEnhanceFallback reporter, boolean playShutterSound, CameraController camera, BitmapSource frameSource, CameraBinder extensionBinder, int captureMode, CameraBinding extensionSelector, float zoomRatio, Executor executor, AtomicBoolean inProgress, TaskDispatcher cancelToken, FloatUpdateLambda dispatcher, String cameraId, Function1 onComplete, Location location, CaptureOptions primaryOptions, CaptureOptions secondaryOptions) {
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
        CameraBinder extensionBinder = this.extensionBinder;
        int captureMode = this.captureMode;
        CameraBinding extensionSelector = this.extensionSelector;
        Executor executor = this.executor;
        AtomicBoolean inProgress = this.inProgress;
        TaskDispatcher cancelToken = this.cancelToken;
        FloatUpdateLambda dispatcher = this.dispatcher;
        String cameraId = this.cameraId;
        Function1 onComplete = this.onComplete;
        Location location = this.location;
        CaptureOptions primaryOptions = this.primaryOptions;
        CaptureOptions secondaryOptions = this.secondaryOptions;
        androidx.camera.extensions.a extensionsManager = (androidx.camera.extensions.a) obj;
        try {
            NightSceneMode nightSceneMode = NightSceneMode.NIGHT;
            // If d(NIGHT, 3) is false, the reporter gets a message and nothing is unbound or
            // rebound.
            if (extensionsManager.d(nightSceneMode, 3)) {
                NightSceneMode nightSelector = extensionsManager.a(nightSceneMode);
                if (this.playShutterSound) {
                    this.camera.shutterSound.play(0);
                }
                FrameSnapshotState bitmapState = this.camera.bitmapState;
                Bitmap bitmap = null;
                // A snapshot failure is swallowed, and bitmapState then receives null.
                try {
                    bitmap = frameSource.getBitmap();
                } catch (Exception e) {
                }
                bitmapState.setBitmap(bitmap);
                // Posted before the rebind, so it fires after 6000 ms whether or not the later
                // steps succeed.
                this.camera.mainHandler.postDelayed(new DelayedAction(camera, 6), 6000L);
                // Unbinding happens before the bind. If the bind throws, this returns after
                // reporting and binds nothing in its place.
                extensionBinder.unbindAll();
                UseCaseBuilder previewBuilder = new UseCaseBuilder(2);
                CaptureRequestBuilder2 captureRequestBuilder2 = previewBuilder.builder;
                ConfigOption option = CameraConfigKeys.TARGET_OPTION;
                // The same captureMode is applied to both preview target options and to the
                // capture.
                captureRequestBuilder2.set(option, captureMode);
                captureRequestBuilder2.set(CameraConfigKeys.APP_TARGET_OPTION, captureMode);
                PreviewUseCase previewUseCase = previewBuilder.buildPreview();
                previewUseCase.setSurfaceProvider(frameSource.getSurfaceProvider());
                UseCaseBuilder captureBuilder = new UseCaseBuilder(1);
                CaptureRequestBuilder2 captureConfig = captureBuilder.builder;
                captureConfig.set(CaptureConfigKeys.CAPTURE_MODE, 0);
                captureConfig.set(option, captureMode);
                CaptureUseCase capture = captureBuilder.buildCapture();
                CameraConfigInfo config;
                try {
                    // A bind failure is reported here and returns Unit; the outer catch does not
                    // see it.
                    config = extensionBinder.bindToLifecycle(extensionSelector, nightSelector, previewUseCase, capture);
                } catch (Throwable th) {
                    reporter.invoke("Extensions 绑定失败：" + th.getClass().getSimpleName() + ":" + th.getMessage());
                    return Unit.INSTANCE;
                }
                CameraInstance cameraInstance = (CameraInstance) config;
                // Max zoom defaults to 1 when no zoom state exists and is never allowed below 1.
                float maxZoomRatio = 1.0f;
                ZoomInfo zoomState = (ZoomInfo) ((CameraInfoProvider) cameraInstance.getCameraInfoProvider()).getZoomState().getValue();
                if (zoomState != null) {
                    maxZoomRatio = zoomState.getMaxZoomRatio();
                }
                if (maxZoomRatio < 1.0f) {
                    maxZoomRatio = 1.0f;
                }
                float requestedZoom = this.zoomRatio;
                float appliedZoom = 1.0f;
                // Zoom above 1.01 is capped at the max. Example: requested 5 with max 4 gives
                // applied 4 and holder 1.25. Requested 1.005 gives applied 1 and holder 1.005.
                if (requestedZoom > 1.01f) {
                    appliedZoom = requestedZoom > maxZoomRatio ? maxZoomRatio : requestedZoom;
                }
                ZoomHolder zoomHolder = new ZoomHolder();
                zoomHolder.value = requestedZoom / appliedZoom;
                ZoomRestoreTask zoomRestoreTask = new ZoomRestoreTask(requestedZoom, maxZoomRatio, appliedZoom, zoomHolder, camera, capture, inProgress, executor, cancelToken, extensionBinder, dispatcher, cameraId, onComplete, location, primaryOptions, secondaryOptions, reporter);
                // Above 1.01, the zoom is set asynchronously and the restore continues in the
                // listener on executor. Otherwise the restore runs right away on this thread.
                if (appliedZoom > 1.01f) {
                    FutureResult zoomFuture = ((CameraControl2) cameraInstance.getCameraControl()).setZoomRatio(appliedZoom);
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
