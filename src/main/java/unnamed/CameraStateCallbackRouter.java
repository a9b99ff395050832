/*
 * Routes camera2 device lifecycle callbacks to one of three controllers: an UltraWideProbe, a
 * MaxResCapture or a RawCameraEngine, picked by mode. Each disconnect and error branch closes the
 * device it was handed, and the capture and engine branches clear their stored device only when it
 * is that same instance. Busy errors (codes 1 and 2) are retried through the target's Handler
 * after 120 ms, up to a per-target limit. Other errors end the probe or fail the capture, and for
 * the engine they go to its error path. onOpened stores the device on the target and then builds a
 * capture session for it.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;
import android.media.ImageReader;
import android.os.Handler;
import android.util.Log;

import java.util.Arrays;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * mode fixes the type of target. It is 2 for an UltraWideProbe, 3 for a MaxResCapture, and
 * anything else for a RawCameraEngine. A mismatched target fails with ClassCastException on the
 * first callback.
 */
public final class CameraStateCallbackRouter extends CameraDevice.StateCallback {
    // selects which kind of target the callbacks are routed to
    public final int mode;
    public final Object target;

    public CameraStateCallbackRouter(Object obj, int i) {
        super();
        this.mode = i;
        this.target = obj;
    }

    /**
     * A disconnect ends the probe and fails the capture, but the engine branch only logs, closes
     * and clears its device without calling any failure handler.
     */
    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onDisconnected(CameraDevice cameraDevice) {
        int mode = this.mode;
        Object obj = this.target;
        switch (mode) {
            case 2:
                UltraWideProbe ultraWideProbe = (UltraWideProbe) obj;
                // getClass() acts as a null check: a null device throws NullPointerException
                // before anything else in the branch runs.
                cameraDevice.getClass();
                try {
                    // Errors from close() are swallowed so that the finish or fail call below
                    // still runs.
                    cameraDevice.close();
                } catch (Throwable unused) {
                }
                ultraWideProbe.finish(new ProbeResult(false, false, "onDisconnected（设备被抢占）", false));
                return;
            case 3:
                MaxResCapture molaCamera = (MaxResCapture) obj;
                cameraDevice.getClass();
                try {
                    cameraDevice.close();
                } catch (Throwable unused2) {
                }
                // The field is cleared only if it still points at this device, so a late callback
                // for an older device does not wipe out a newer one.
                if (molaCamera.device == cameraDevice) {
                    molaCamera.device = null;
                }
                molaCamera.fail("满血相机断开", null);
                return;
            default:
                RawCameraEngine rawCameraEngine = (RawCameraEngine) obj;
                cameraDevice.getClass();
                Log.w("MolaRawCam", "onDisconnected（相机被回收，多为灭屏/抢占）——等回前台重启，不判失败");
                try {
                    cameraDevice.close();
                } catch (Throwable unused3) {
                }
                if (rawCameraEngine.cameraDevice == cameraDevice) {
                    rawCameraEngine.cameraDevice = null;
                    return;
                }
                return;
        }
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onError(CameraDevice cameraDevice, int i) {
        int mode = this.mode;
        Object obj = this.target;
        switch (mode) {
            case 2:
                UltraWideProbe ultraWideProbe = (UltraWideProbe) obj;
                cameraDevice.getClass();
                try {
                    cameraDevice.close();
                } catch (Throwable unused) {
                }
                // Maps the camera2 error code to a ProbeResult. ERROR_CAMERA_IN_USE (1),
                // ERROR_MAX_CAMERAS_IN_USE (2) and ERROR_CAMERA_DISABLED (3) set the second flag
                // false. ERROR_CAMERA_DEVICE (4) and ERROR_CAMERA_SERVICE (5) set the second and
                // fourth flags true. Any other code, e.g. 7, sets the second flag true and the
                // fourth false.
                ultraWideProbe.finish(i != 1 ? i != 2 ? i != 3 ? i != 4 && i != 5 ? new ProbeResult(false, true, "onError code=" + i, false) : new ProbeResult(false, true, "onError code=" + i + "（DEVICE/SERVICE）", true) : new ProbeResult(false, false, "onError=ERROR_CAMERA_DISABLED（设备策略）", false) : new ProbeResult(false, false, "onError=ERROR_MAX_CAMERAS_IN_USE", false) : new ProbeResult(false, false, "onError=ERROR_CAMERA_IN_USE（别的 App 占用）", false));
                return;
            case 3:
                MaxResCapture molaCamera = (MaxResCapture) obj;
                cameraDevice.getClass();
                try {
                    cameraDevice.close();
                } catch (Throwable unused2) {
                }
                if (molaCamera.device == cameraDevice) {
                    molaCamera.device = null;
                }
                // Only the two busy codes are retried, and only while retryCount is below 20: at
                // 19 a retry is still posted, at 20 the error falls through to fail. retryCount is
                // not incremented here; its current value goes to RetryOpenTask.
                if ((i == 1 || i == 2) && molaCamera.retryCount < 20) {
                    Log.d("MolaCamera", "满血：设备忙 code=" + i + "，第 " + (molaCamera.retryCount + 1) + " 次重试打开");
                    int attempt = molaCamera.retryCount;
                    Handler handler = molaCamera.handler;
                    if (handler != null) {
                        // The reopen runs 120 ms later on the capture's handler, with the attempt
                        // number read before posting.
                        handler.postDelayed(new RetryOpenTask(molaCamera, attempt, 6), 120L);
                        return;
                    }
                    return;
                }
                molaCamera.fail("满血相机错误 code=" + i, null);
                return;
            default:
                RawCameraEngine rawCameraEngine = (RawCameraEngine) obj;
                cameraDevice.getClass();
                try {
                    cameraDevice.close();
                } catch (Throwable unused3) {
                }
                if (rawCameraEngine.cameraDevice == cameraDevice) {
                    rawCameraEngine.cameraDevice = null;
                }
                // Same busy-code retry for the engine, capped at openAttempt below 25, with the
                // reopen handed to an EngineTask holding this router and the engine.
                if ((i == 1 || i == 2) && rawCameraEngine.openAttempt < 25) {
                    Handler handler2 = rawCameraEngine.engineHandler;
                    if (handler2 != null) {
                        handler2.postDelayed(new EngineTask(this, rawCameraEngine), 120L);
                        return;
                    }
                    return;
                }
                // Past the retry limit, or for any other code, the outcome depends on whether a
                // frame was ever rendered. With frameCount 0 the error counts as a start-up
                // failure and goes to handleEngineError. Once frames exist, the code is passed to
                // taskQueue instead.
                int frameCount = rawCameraEngine.glRenderer.frameCount;
                if (frameCount <= 0) {
                    String describe = "onError code=" + i;
                    rawCameraEngine.handleEngineError(Integer.valueOf(i), describe, null);
                    return;
                }
                Log.w("MolaRawCam", "onError code=" + i + "（已出过帧）——交控制器处置（前台立即重启/后台等回前台）");
                try {
                    // An exception thrown by the queue is dropped so it does not propagate out of
                    // onError.
                    rawCameraEngine.taskQueue.invoke(Integer.valueOf(i));
                    return;
                } catch (Throwable unused4) {
                    return;
                }
        }
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onOpened(CameraDevice cameraDevice) {
        int mode = this.mode;
        Object obj = this.target;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 2:
                UltraWideProbe ultraWideProbe = (UltraWideProbe) obj;
                cameraDevice.getClass();
                // createFailure starts as Unit and becomes a Result.Failure if any step throws. A
                // session-creation error, or a null yuvReader caught by getClass(), therefore ends
                // in classifyFailure and finish.
                Object createFailure = unit;
                try {
                    ultraWideProbe.cameraDevice = cameraDevice;
                    long elapsedSinceStart = ultraWideProbe.elapsedSinceStart();
                    ultraWideProbe.openMillis = elapsedSinceStart;
                    Log.i("MolaCamera", "隐藏" + ultraWideProbe.probeKind.label + "探测：open 成功 +" + elapsedSinceStart + "ms → 建会话");
                    ultraWideProbe.stage = "等会话配置";
                    ImageReader imageReader = ultraWideProbe.yuvReader;
                    imageReader.getClass();
                    // The session has the YUV reader's surface as its only output, and its state
                    // changes go to captureCallback on the probe handler.
                    cameraDevice.createCaptureSession(CollectionsKt.listOf(imageReader.getSurface()), ultraWideProbe.captureCallback, ultraWideProbe.handler);
                    Handler handler = ultraWideProbe.handler;
                    if (handler != null) {
                        // The 1500 ms ProbeTask is armed only after createCaptureSession returned
                        // without throwing, and it runs on the same handler.
                        handler.postDelayed(new ProbeTask(ultraWideProbe, 0), 1500L);
                    }
                } catch (Throwable th) {
                    createFailure = new Result.Failure(th);
                }
                Throwable error = createFailure instanceof Result.Failure ? ((Result.Failure) createFailure).exception : null;
                if (error != null) {
                    ultraWideProbe.finish(UltraWideProbe.classifyFailure(error));
                    return;
                }
                return;
            case 3:
                MaxResCapture molaCamera = (MaxResCapture) obj;
                cameraDevice.getClass();
                // device is stored before openSession. Only Exception is caught, so an Error
                // thrown from openSession propagates out of the callback.
                molaCamera.device = cameraDevice;
                try {
                    MaxResCapture.openSession(molaCamera, cameraDevice);
                    return;
                } catch (Exception e) {
                    molaCamera.fail("满血会话创建失败", e);
                    return;
                }
            default:
                RawCameraEngine rawCameraEngine = (RawCameraEngine) obj;
                cameraDevice.getClass();
                Object[] objArr = new Object[1];
                rawCameraEngine.cameraDevice = cameraDevice;
                String logicalId = rawCameraEngine.logicalId;
                String lensId = rawCameraEngine.currentLens.id;
                objArr[0] = rawCameraEngine.currentLens.zoomRatio;
                String zoomText = String.format("%.2f", Arrays.copyOf(objArr, 1));
                // The standalone check comes first, so a standalone camera logs that shape even
                // when RAW still is enabled.
                String sessionShape = rawCameraEngine.isStandaloneCamera() ? "单颗独立相机（无物理子镜头可绑）" : rawCameraEngine.isRawStillEnabled() ? "不绑物理镜头(HAL 自己 SAT)" : "强绑物理镜头";
                Log.i("MolaRawCam", "★ open(" + logicalId + ") 成功，默认镜头=" + lensId + "@" + zoomText + "×（会话形态=" + sessionShape + "）");
                try {
                    // The session starts at zoom 1.0 on the current lens. The third argument is
                    // true only when RAW still is disabled, the same test that chose between the
                    // last two log labels.
                    rawCameraEngine.rebuildSession(1.0f, rawCameraEngine.currentLens, !rawCameraEngine.isRawStillEnabled());
                    return;
                } catch (Throwable th2) {
                    Throwable error2 = th2;
                    if (error2 != null) {
                        rawCameraEngine.handleEngineError(null, "会话创建异常", error2);
                        return;
                    }
                    return;
                }
        }
    }
}
