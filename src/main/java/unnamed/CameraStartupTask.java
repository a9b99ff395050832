package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import java.util.List;

/**
 * Kind 0 starts the standalone long-focus engine. Any other kind starts the ultra-wide engine.
 * Both paths follow the same sequence and differ only in callback codes, flags and zoom fields.
 */
public final class CameraStartupTask implements Runnable {
    public final int kind;
    public final CameraController controller;
    public final ImageCaptureBinding binding;

    public CameraStartupTask(CameraController cameraController, ImageCaptureBinding imageCaptureBinding, int kind) {
        this.kind = kind;
        this.controller = cameraController;
        this.binding = imageCaptureBinding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                CameraController controller = this.controller;
                ImageCaptureBinding binding = this.binding;
                // 独立引擎需要 Android 11 及以上，否则直接结束启动流程
                if (Build.VERSION.SDK_INT < 30) {
                    // The starting flag is cleared on every path, so a later start attempt is not
                    // blocked.
                    controller.longFocusStarting = false;
                } else {
                    Object result;
                    try {
                        Context context = controller.context;
                        String cameraId = binding.cameraId;
                        List lenses = CollectionsKt.listOf(new LensSpec(cameraId, binding.zoomFactor, binding.resolution));
                        int orientation = binding.orientation;
                        StateFlowImpl zoomFlow = controller.zoomFlow;
                        float zoomFactor = binding.zoomFactor;
                        // The last two arguments pass null and 4096.
                        Camera2Engine engine = new Camera2Engine(context, cameraId, lenses, orientation, zoomFlow,
                                new EngineCallback(controller, 7), new EngineCallback(controller, 8),
                                new EngineCallback(controller, 9), new EngineEventHandler(controller, 0),
                                new EngineStateListener(controller, 3), zoomFactor,
                                new EngineFrameListener(controller, 1), null, 4096);
                        // The engine is attached before CameraX is unbound.
                        controller.attachEngine(engine);
                        controller.unbindCameraX();
                        controller.longFocusActive = true;
                        controller.longFocusActiveFlow.updateState(null, Boolean.TRUE);
                        engine.initialZoom = binding.initialZoom();
                        controller.lensZoomFlow.updateState(null, binding.zoomFactor);
                        controller.initialZoomFlow.updateState(null, binding.initialZoom());
                        // Digital zoom restarts at 1.0 because the engine's lens zoom now carries
                        // the factor.
                        controller.digitalZoomFlow.updateState(null, 1.0F);
                        controller.externalEngineFlow.updateState(null, Boolean.TRUE);
                        // Zoom is applied only after start, and zoomFlow is then set to the same
                        // value so the UI matches the engine.
                        engine.start();
                        engine.setZoom(controller.longFocusZoom);
                        controller.zoomFlow.updateState(null, controller.longFocusZoom);
                        Surface previewSurface = controller.previewSurface;
                        // With no preview surface yet, preview attachment is skipped.
                        if (previewSurface != null) {
                            engine.setPreviewSurface(previewSurface, controller.previewWidth, controller.previewHeight);
                        }
                        engine.applyCaptureSettings(controller.captureSettings);
                        // A follow-up ControllerTask is scheduled 4000 ms after a successful
                        // start.
                        result = controller.mainHandler.postDelayed(new ControllerTask(controller, 0), 4000L);
                    } catch (Throwable t) {
                        result = new f63(t);
                    }
                    Throwable error = g63.a(result);
                    if (error != null) {
                        Log.w("MolaCamera", "独立长焦档：引擎启动异常 \u2192 回退 CameraX", error);
                        // Hands the failure handler the exception's simple class name, appended to
                        // the fixed prefix.
                        controller.onLongFocusFailed("启动异常 ".concat(error.getClass().getSimpleName()));
                    }
                    controller.longFocusStarting = false;
                }
                return;
            }
            default: {
                CameraController controller = this.controller;
                ImageCaptureBinding binding = this.binding;
                // 独立引擎需要 Android 11 及以上，否则直接结束启动流程
                if (Build.VERSION.SDK_INT < 30) {
                    controller.ultraWideStarting = false;
                } else {
                    Object result;
                    try {
                        Context context = controller.context;
                        String cameraId = binding.cameraId;
                        List lenses = CollectionsKt.listOf(new LensSpec(cameraId, binding.zoomFactor, binding.resolution));
                        int orientation = binding.orientation;
                        StateFlowImpl zoomFlow = controller.zoomFlow;
                        float zoomFactor = binding.zoomFactor;
                        // Same sequence as the long-focus branch, but with ultra-wide callback
                        // codes and ultraWideZoom.
                        Camera2Engine engine = new Camera2Engine(context, cameraId, lenses, orientation, zoomFlow,
                                new EngineCallback(controller, 16), new EngineCallback(controller, 17),
                                new EngineCallback(controller, 18), new EngineEventHandler(controller, 2),
                                new EngineStateListener(controller, 6), zoomFactor,
                                new EngineFrameListener(controller, 3), null, 4096);
                        controller.attachEngine(engine);
                        controller.unbindCameraX();
                        controller.ultraWideActive = true;
                        controller.ultraWideActiveFlow.updateState(null, Boolean.TRUE);
                        engine.initialZoom = binding.initialZoom();
                        controller.lensZoomFlow.updateState(null, binding.zoomFactor);
                        controller.initialZoomFlow.updateState(null, binding.initialZoom());
                        controller.digitalZoomFlow.updateState(null, 1.0F);
                        controller.externalEngineFlow.updateState(null, Boolean.TRUE);
                        engine.start();
                        engine.setZoom(controller.ultraWideZoom);
                        controller.zoomFlow.updateState(null, controller.ultraWideZoom);
                        Surface previewSurface = controller.previewSurface;
                        if (previewSurface != null) {
                            engine.setPreviewSurface(previewSurface, controller.previewWidth, controller.previewHeight);
                        }
                        engine.applyCaptureSettings(controller.captureSettings);
                        // Ultra-wide posts ControllerTask kind 12, where long-focus posts kind 0.
                        result = controller.mainHandler.postDelayed(new ControllerTask(controller, 12), 4000L);
                    } catch (Throwable t) {
                        result = new f63(t);
                    }
                    Throwable error = g63.a(result);
                    if (error != null) {
                        Log.w("MolaCamera", "超广角档：引擎启动异常 \u2192 回退 CameraX", error);
                        controller.onUltraWideFailed("启动异常 ".concat(error.getClass().getSimpleName()));
                    }
                    // Cleared whether the start succeeded or failed.
                    controller.ultraWideStarting = false;
                }
                return;
            }
        }
    }
}
