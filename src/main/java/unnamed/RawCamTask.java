/*
 * Runs one of several engine, camera or worker actions chosen by sub, with target and argument
 * cast to the types that action expects. Case 2 switches to a named physical lens and case 6 to a
 * given one, case 3 is a watchdog that force-closes on a new thread, case 4 closes a session and
 * device, and case 5 fires one still capture whose outcome goes to a callback. Case 7 forwards a
 * runnable to an executor, and case 17 runs a task and then releases a latch.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.media.ImageReader;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 参数化 Runnable：按任务种类 sub 分派，target / argument 为被操作的对象（均为 Object，运行时再换型）。
 */
public final class RawCamTask implements Runnable {
    /**
     * 任务种类
     */
    public final int sub;
    /**
     * 主参数：被操作的主对象
     */
    public final Object target;
    /**
     * 次参数：条件/入参对象
     */
    public final Object argument;

    /**
     * Fixes sub to 4, so the session and device are closed when run; the engine parameter is not
     * stored.
     */
    public RawCamTask(RawCameraEngine engine, CameraCaptureSession session, CameraDevice device) {
        this.sub = 4;
        this.target = session;
        this.argument = device;
    }

    /**
     * General form: the caller must pass a target and argument whose types match the cases in run
     * for that sub, or the casts fail with ClassCastException.
     */
    public RawCamTask(int sub, Object target, Object argument) {
        this.sub = sub;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes sub to 3; the engine parameter is not stored, only the flag and the worker to start.
     */
    public RawCamTask(AtomicBoolean finished, RawCameraEngine engine, DispatchTask worker) {
        this.sub = 3;
        this.target = finished;
        this.argument = worker;
    }

    @Override
    public final void run() {
        // Any other sub does nothing.
        switch (sub) {
            // Lens switch by id: does nothing once the engine is closing.
            case 2: {
                RawCameraEngine eng = (RawCameraEngine) target;
                String id = (String) argument;
                if (eng.closing) {
                    return;
                }
                // A null id means no physical lens is requested, so only the current zoom is
                // reapplied.
                if (id == null) {
                    eng.setZoomRatio(eng.appliedZoom);
                    return;
                }
                PhysicalLens lens = null;
                for (Object candidate : eng.physicalCameras) {
                    if (Intrinsics.areEqual(((PhysicalLens) candidate).id, id)) {
                        lens = (PhysicalLens) candidate;
                        break;
                    }
                }
                // An id not found among physicalCameras, or equal to the current lens, leaves the
                // session untouched.
                if (lens != null && !Intrinsics.areEqual(lens.id, eng.currentLens.id)) {
                    eng.rebuildSession(eng.appliedZoom, lens, true);
                    return;
                }
                return;
            }
            case 3: {
                AtomicBoolean finished = (AtomicBoolean) target;
                DispatchTask worker = (DispatchTask) argument;
                // If the flag is still false when this runs, the worker is started on its own
                // thread so it cannot block the caller; a failure to start is swallowed.
                if (!finished.get()) {
                    Log.w("MolaRawCam", "release：引擎线程 800ms 无响应（疑似被 HAL 卡死）→ 另起线程强关相机");
                    try {
                        new Thread(worker, "MolaRawCamForceClose").start();
                    } catch (Throwable ignored) {
                    }
                    return;
                }
                return;
            }
            case 4: {
                CameraCaptureSession session = (CameraCaptureSession) target;
                CameraDevice device = (CameraDevice) argument;
                if (session != null) {
                    // Each close is guarded separately, so a throwing session close still lets the
                    // device close.
                    try {
                        session.close();
                    } catch (Throwable ignored) {
                    }
                }
                if (device != null) {
                    try {
                        device.close();
                    } catch (Throwable ignored) {
                    }
                }
                return;
            }
            case 5: {
                RawCameraEngine eng = (RawCameraEngine) target;
                Function1 callback = (Function1) argument;
                CameraDevice device2 = eng.cameraDevice;
                CameraCaptureSession session2 = eng.captureSession;
                ImageReader reader = eng.imageReader;
                // Any missing device, session or reader, or a closing engine, answers the callback
                // at once with null.
                if (eng.closing || device2 == null || session2 == null || reader == null) {
                    callback.invoke(null);
                    return;
                }
                // The callback is parked in engineState before submitting, so the exception path
                // below can retrieve it.
                eng.engineState = callback;
                try {
                    // Template 2 is TEMPLATE_STILL_CAPTURE, and the output goes only to the image
                    // reader's surface.
                    CaptureRequest.Builder builder = device2.createCaptureRequest(2);
                    builder.addTarget(reader.getSurface());
                    builder.set(CaptureRequest.CONTROL_ZOOM_RATIO, eng.hardwareZoom);
                    // AF mode 4 is CONTINUOUS_PICTURE, 1 is AUTO and 0 is OFF, picked in that
                    // order of support.
                    builder.set(CaptureRequest.CONTROL_AF_MODE, Integer.valueOf(eng.continuousAfSupported ? 4 : eng.autoAfSupported ? 1 : 0));
                    String aeMode = (String) eng.aeModeSupplier.invoke();
                    // Maps "on" to 3 (ON_ALWAYS_FLASH), "auto" to 2 (ON_AUTO_FLASH), and anything
                    // else to 1 (ON without flash).
                    builder.set(CaptureRequest.CONTROL_AE_MODE, Integer.valueOf(Intrinsics.areEqual(aeMode, "on") ? 3 : Intrinsics.areEqual(aeMode, "auto") ? 2 : 1));
                    // The four offsets are summed, so bias 2, trim -1, fine 0 and boost 1 gives 2;
                    // a sum of 0 leaves the key unset.
                    int ev = eng.exposureBias + eng.exposureBiasTrim + eng.exposureBiasFine + eng.exposureBiasBoost;
                    if (ev != 0) {
                        builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, Integer.valueOf(ev));
                    }
                    // The supplier is called a second time here, so AE lock is set only if it
                    // returns "off" now.
                    if (eng.aeLocked && Intrinsics.areEqual(eng.aeModeSupplier.invoke(), "off")) {
                        builder.set(CaptureRequest.CONTROL_AE_LOCK, true);
                    }
                    MeteringRectangle[] mr = eng.meteringRegions;
                    if (mr != null) {
                        // With fixed focus, the regions steer only metering, not AF.
                        if (!eng.fixedFocus) {
                            builder.set(CaptureRequest.CONTROL_AF_REGIONS, mr);
                        }
                        builder.set(CaptureRequest.CONTROL_AE_REGIONS, mr);
                    }
                    builder.set(CaptureRequest.JPEG_QUALITY, (byte) 98);
                    builder.set(CaptureRequest.JPEG_ORIENTATION, Integer.valueOf(eng.computeJpegRotation()));
                    // EDGE_MODE 2 and NOISE_REDUCTION_MODE 2 are the HIGH_QUALITY modes.
                    if (eng.edgeModeSupported) {
                        builder.set(CaptureRequest.EDGE_MODE, 2);
                    }
                    if (eng.noiseReductionSupported) {
                        builder.set(CaptureRequest.NOISE_REDUCTION_MODE, 2);
                    }
                    // Results and callbacks arrive on engineHandler; the method returns without
                    // waiting for the frame.
                    session2.capture(builder.build(), new StillCaptureCallback(eng, 0), eng.engineHandler);
                    return;
                } catch (Exception e) {
                    Log.w("MolaRawCam", "capture 异常", e);
                    // On failure, engineState is cleared before the callback gets null.
                    Function1 cb = eng.engineState;
                    eng.engineState = null;
                    if (cb != null) {
                        cb.invoke(null);
                        return;
                    }
                    return;
                }
            }
            case 6: {
                RawCameraEngine eng = (RawCameraEngine) target;
                PhysicalLens lens = (PhysicalLens) argument;
                // Same rebuild as case 2, but with a lens given directly and no id lookup or check
                // against the current lens.
                if (!eng.closing) {
                    eng.rebuildSession(eng.appliedZoom, lens, true);
                    return;
                }
                return;
            }
            case 7: {
                ((Executor) target).execute((Runnable) argument);
                return;
            }
            // The latch counts down in finally, so a thread waiting on it is released even if the
            // task throws.
            case 17: {
                TaskRunnable runnable = (TaskRunnable) target;
                CountDownLatch latch = (CountDownLatch) argument;
                try {
                    runnable.run();
                    return;
                } finally {
                    latch.countDown();
                }
            }
        }
    }
}
