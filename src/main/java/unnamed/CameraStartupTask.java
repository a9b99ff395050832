/*
 * Runnable that switches the controller from CameraX to a standalone raw camera engine for one
 * lens: the telephoto slot for kind 0, or the ultra-wide slot for any other kind. It builds the
 * engine from the binding's camera id, zoom factor, resolution and orientation, and installs it on
 * the controller. It then publishes the new mode through the controller's state flows, starts the
 * engine and wires its preview and frame output. Any exception during that sequence becomes a
 * failure that is logged and passed to the controller's failure handler, and the matching entering
 * flag is cleared at the end.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import java.util.List;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CameraStartupTask implements Runnable {
    /**
     * Selects the branch: 0 starts the telephoto engine, and every other value starts the
     * ultra-wide one.
     */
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
                    controller.teleStandaloneEntering = false;
                } else {
                    // Holds the Boolean from postDelayed on success, or a Result.Failure wrapping
                    // the thrown error; only the failure case is inspected below.
                    Object result;
                    try {
                        Context context = controller.context;
                        String cameraId = binding.cameraId;
                        // The engine gets a single physical lens built from the binding, so it
                        // drives exactly one camera.
                        List lenses = CollectionsKt.listOf(new PhysicalLens(cameraId, binding.zoomFactor, binding.resolution));
                        int orientation = binding.orientation;
                        MutableStateFlow zoomFlow = controller.zoomRatio;
                        float zoomFactor = binding.zoomFactor;
                        // Every callback is bound to the controller with telephoto-specific
                        // integer arguments that differ from those in the ultra-wide branch.
                        RawCameraEngine engine = new RawCameraEngine(context, cameraId, lenses, orientation, zoomFlow,
                                new RawEngineCallback(controller, 7), new RawEngineCallback(controller, 8),
                                new RawEngineCallback(controller, 9), new CameraFrameCallback(controller, 0),
                                new RawEngineEventCallback(controller, 3), zoomFactor,
                                new RawEngineErrorCallback(controller, 1), null, 4096);
                        // The engine is stored on the controller before CameraX is unbound, and
                        // the mode flags and state flows are set before start(), so observers
                        // already see raw mode when the engine begins running.
                        controller.setRawEngine(engine);
                        controller.unbindCameraX();
                        controller.teleStandaloneActive = true;
                        controller.teleStandaloneState.setValue(Boolean.TRUE);
                        engine.maxZoom = binding.initialZoom();
                        controller.exposureRangeFlow.setValue(binding.zoomFactor);
                        controller.zoomScaleState.setValue(binding.initialZoom());
                        controller.digitalZoom.setValue(1.0F);
                        controller.rawModeActive.setValue(Boolean.TRUE);
                        engine.start();
                        // The engine zoom and the controller's zoomRatio flow, which was also
                        // handed to the engine, are both set to the remembered telephoto ratio.
                        engine.setZoomRatio(controller.teleStandaloneRatio);
                        controller.zoomRatio.setValue(controller.teleStandaloneRatio);
                        Surface previewSurface = controller.previewSurface;
                        // Preview output is attached only if a surface already exists; with no
                        // surface the engine runs here without a preview target.
                        if (previewSurface != null) {
                            engine.setOutputSurface(previewSurface, controller.previewWidth, controller.previewHeight);
                        }
                        engine.setFrameListener(controller.frameListener);
                        // Schedules ControllerTask 0 on the main thread 4000 ms after startup;
                        // this is the last step of the try block.
                        result = controller.mainHandler.postDelayed(new ControllerTask(controller, 0), 4000L);
                    } catch (Throwable t) {
                        result = new Result.Failure(t);
                    }
                    // Example: if the engine constructor throws, result is a Failure and error is
                    // that exception. The controller then falls back through onLongFocusFailed,
                    // with the exception's simple class name appended to the reason.
                    Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                    if (error != null) {
                        Log.w("MolaCamera", "独立长焦档：引擎启动异常 \u2192 回退 CameraX", error);
                        controller.onLongFocusFailed(null, "启动异常 ".concat(error.getClass().getSimpleName()));
                    }
                    // Cleared after both success and caught failure, which ends the entering
                    // phase.
                    controller.teleStandaloneEntering = false;
                }
                return;
            }
            // Same sequence as the telephoto branch, but with the ultra-wide flags, ratio and
            // failure handler, its own callback arguments and ControllerTask 12.
            default: {
                CameraController controller = this.controller;
                ImageCaptureBinding binding = this.binding;
                // 独立引擎需要 Android 11 及以上，否则直接结束启动流程
                if (Build.VERSION.SDK_INT < 30) {
                    controller.ultraWideStandaloneEntering = false;
                } else {
                    Object result;
                    try {
                        Context context = controller.context;
                        String cameraId = binding.cameraId;
                        List lenses = CollectionsKt.listOf(new PhysicalLens(cameraId, binding.zoomFactor, binding.resolution));
                        int orientation = binding.orientation;
                        MutableStateFlow zoomFlow = controller.zoomRatio;
                        float zoomFactor = binding.zoomFactor;
                        RawCameraEngine engine = new RawCameraEngine(context, cameraId, lenses, orientation, zoomFlow,
                                new RawEngineCallback(controller, 16), new RawEngineCallback(controller, 17),
                                new RawEngineCallback(controller, 18), new CameraFrameCallback(controller, 2),
                                new RawEngineEventCallback(controller, 6), zoomFactor,
                                new RawEngineErrorCallback(controller, 3), null, 4096);
                        controller.setRawEngine(engine);
                        controller.unbindCameraX();
                        controller.ultraWideActive = true;
                        controller.ultraWideStandaloneState.setValue(Boolean.TRUE);
                        engine.maxZoom = binding.initialZoom();
                        controller.exposureRangeFlow.setValue(binding.zoomFactor);
                        controller.zoomScaleState.setValue(binding.initialZoom());
                        controller.digitalZoom.setValue(1.0F);
                        controller.rawModeActive.setValue(Boolean.TRUE);
                        engine.start();
                        engine.setZoomRatio(controller.ultraWideStandaloneRatio);
                        controller.zoomRatio.setValue(controller.ultraWideStandaloneRatio);
                        Surface previewSurface = controller.previewSurface;
                        if (previewSurface != null) {
                            engine.setOutputSurface(previewSurface, controller.previewWidth, controller.previewHeight);
                        }
                        engine.setFrameListener(controller.frameListener);
                        result = controller.mainHandler.postDelayed(new ControllerTask(controller, 12), 4000L);
                    } catch (Throwable t) {
                        result = new Result.Failure(t);
                    }
                    Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                    if (error != null) {
                        Log.w("MolaCamera", "超广角档：引擎启动异常 \u2192 回退 CameraX", error);
                        controller.onUltraWideFailed(null, "启动异常 ".concat(error.getClass().getSimpleName()));
                    }
                    // Cleared whether startup succeeded or its failure was caught.
                    controller.ultraWideStandaloneEntering = false;
                }
                return;
            }
        }
    }
}
