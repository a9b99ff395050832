/*
 * Runs a camera2 capture pipeline for one logical camera on a dedicated handler thread. The
 * preview goes to a surface owned by a GL renderer, and a JPEG ImageReader sits alongside it.
 * rebuildSession either binds the session to one physical lens or leaves it on the logical camera,
 * and updateRepeatingRequest turns the exposure, focus, frame-rate and zoom fields (changed by
 * setters from other threads) into the repeating request. onSatProbeResult persists whether the
 * HAL switched to the telephoto lens by itself, and rebuilds bound to a lens if it did not.
 * Recording points the renderer at an H.264 encoder surface and muxes to a file. start must run
 * first, because setters only post work when engineHandler exists.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RawCameraEngine {
    public volatile Function1 engineState;
    public volatile boolean torchEnabled;
    public volatile boolean recordingRequested;
    /**
     * The four exposure fields are summed in updateRepeatingRequest, so each caller can own one
     * component without overwriting the others.
     */
    public volatile int exposureBias;
    public volatile int exposureBiasTrim;
    public volatile int exposureBiasFine;
    public volatile int exposureBiasBoost;
    public volatile boolean aeLocked;
    /**
     * Shared by the repeating request and the one-shot AF trigger; rebuildSession resets it to
     * null for every new session.
     */
    public volatile MeteringRectangle[] meteringRegions;
    /**
     * Consumed once: updateRepeatingRequest clears it when it sends the AF trigger capture.
     */
    public volatile boolean afTriggerPending;
    /**
     * Recomputed by selectFpsRange whenever supportedFpsRanges or preferSmoothFps changes; null
     * leaves the HAL default frame rate.
     */
    public volatile Range targetFpsRange;
    public volatile List supportedFpsRanges;
    public volatile boolean preferSmoothFps;
    public volatile boolean opticalStabilizationSupported;
    public volatile Integer antibandingMode;
    public volatile boolean edgeModeSupported;
    public volatile boolean noiseReductionSupported;
    public volatile boolean continuousAfSupported;
    public volatile boolean autoAfSupported;
    /**
     * True when the current camera lists neither continuous-picture nor auto AF, so no AF mode
     * other than OFF is sent.
     */
    public volatile boolean fixedFocus;
    public volatile boolean fixedFocusLogged;
    public Rect activeArrayRect;
    public volatile String physicalCameraId;
    public volatile String activeCameraId;
    /**
     * Incremented on every rebuildSession call, including rebuilds that later fail.
     */
    public int configGeneration;
    public volatile boolean satProbeRunning;
    public volatile Size previewSize;
    public boolean pendingRestart;
    public AudioVideoRecorder activeRecorder;
    /**
     * Once set, the error listener is never invoked again for this engine.
     */
    public volatile boolean errorReported;
    public HandlerThread engineThread;
    public Handler engineHandler;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    /**
     * Set by shutdown; blocks later openCamera calls and repeat shutdowns.
     */
    public volatile boolean closing;
    public int openAttempt;
    public volatile float maxZoom;
    public Surface inputSurface;
    /**
     * Recreated only when the camera id in readerCameraId changes, so a rebuild for the same id
     * reuses the existing reader and its listener.
     */
    public ImageReader imageReader;
    public String readerCameraId;
    public final Context context;
    public final String logicalId;
    public final List physicalCameras;
    public final int sensorOrientation;
    public final MutableStateFlow cameraConfig;
    public final Function0 aeModeSupplier;
    public final Function0 displayRotationSupplier;
    public final QuintFunction sessionCallback;
    public final Function1 frameSink;
    public volatile Function1 frameListener;
    /**
     * A positive value marks a single standalone camera (see isStandaloneCamera); the constructor
     * default is 0.
     */
    public final float baseZoomFactor;
    public final Function2 errorListener;
    public final Function1 taskQueue;
    public final RawGlRenderer glRenderer;
    public PhysicalLens currentLens;
    /**
     * The zoom value shown to the user and logged; hardwareZoom is the value actually written to
     * CONTROL_ZOOM_RATIO.
     */
    public float appliedZoom;
    public float hardwareZoom;
    public final Handler mainHandler;
    public final Lazy softZoomLazy;
    /**
     * Null when no lens reaches a 1.8x ratio; onSatProbeResult binds to the lens it is given, not
     * to this field.
     */
    public final PhysicalLens telephotoLens;
    public final CameraStateCallbackRouter deviceStateCallback;
    public final CaptureCallback3 captureCallback;
    public final Lazy previewSizeLazy;

    /**
     * When bit 0x1000 of defaultsMask is set, taskQueue becomes a DispatchMapper. When bit 0x400
     * is set, the zoom factor becomes 0, which makes isStandaloneCamera false. The lens list must
     * not be empty: currentLens and telephotoLens are both derived from it.
     */
    public RawCameraEngine(Context context, String str, List list, int i16, MutableStateFlow cameraConfig, Function0 unusedCallback, Function0 function0, Function0 function02, QuintFunction function4, Function1 function1, float f16, Function2 function22, Function1 function12, int defaultsMask) {
        Function1 queue = (defaultsMask & 0x1000) != 0 ? new DispatchMapper(28) : function12;
        float zoomFactor = (defaultsMask & 0x400) != 0 ? 0.0F : f16;
        this.context = context;
        this.logicalId = str;
        this.physicalCameras = list;
        this.sensorOrientation = i16;
        this.cameraConfig = cameraConfig;
        this.aeModeSupplier = function0;
        this.displayRotationSupplier = function02;
        this.sessionCallback = function4;
        this.frameSink = function1;
        this.baseZoomFactor = zoomFactor;
        this.errorListener = function22;
        this.taskQueue = queue;
        this.glRenderer = new RawGlRenderer();
        // Lens whose zoom factor is closest to 1x
        Iterator iterator = list.iterator();
        // A strict greater-than keeps the earliest lens among equal distances. For ratios 0.6, 1.0
        // and 2.0, the distances are 0.4, 0 and 1.0, so the 1.0 lens wins.
        Object closest = null;
        if (iterator.hasNext()) {
            closest = iterator.next();
            if (iterator.hasNext()) {
                float bestDistance = Math.abs(((PhysicalLens) closest).zoomRatio - 1.0F);
                do {
                    Object candidate = iterator.next();
                    float distance = Math.abs(((PhysicalLens) candidate).zoomRatio - 1.0F);
                    if (Float.compare(bestDistance, distance) > 0) {
                        closest = candidate;
                        bestDistance = distance;
                    }
                } while (iterator.hasNext());
            }
        }
        PhysicalLens closestLens = (PhysicalLens) closest;
        // closest is null only for an empty list, and then CollectionsKt.first throws
        // NoSuchElementException, so an empty lens list fails construction here.
        this.currentLens = closestLens == null ? (PhysicalLens) CollectionsKt.first(this.physicalCameras) : closestLens;

        this.appliedZoom = 1.0F;
        this.hardwareZoom = 1.0F;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Computed on first getSoftZoomLimit call, not here.
        this.softZoomLazy = LazyKt.lazy(new LambdaFunction(this, 0));
        PhysicalLens telephoto = null;
        List lenses = this.physicalCameras;
        // Walks backwards, so it picks the last lens in list order with a ratio of at least 1.8.
        // For ratios 1.0, 3.0 and 5.0 it picks the 5.0 lens.
        ListIterator it = lenses.listIterator(lenses.size());
        while (it.hasPrevious()) {
            Object o16 = it.previous();
            if (((PhysicalLens) o16).zoomRatio >= 1.8F) {
                telephoto = (PhysicalLens) o16;
                break;
            }
        }
        this.telephotoLens = telephoto;
        this.deviceStateCallback = new CameraStateCallbackRouter(this, 4);
        this.captureCallback = new CaptureCallback3(this, 1);
        // Evaluated on first use in rebuildSession; it may yield null, which triggers
        // chooseSizeForCamera.
        this.previewSizeLazy = LazyKt.lazy(new LambdaFunction(this, 1));
    }

    public static final void onSatProbeResult(RawCameraEngine rawCameraEngine, PhysicalLens cameraDevice3, boolean z16, long j16) {
        // Clears the running flag before anything else so the rebuild log below reports the
        // logical-camera mode rather than the probe.
        rawCameraEngine.satProbeRunning = false;
        CameraPrefs cameraPrefs = CameraPrefs.Companion.getInstance(rawCameraEngine.context);
        // Two separate editors each apply asynchronously; isSatStillEnabled needs both the probed
        // and the works flag to be true.
        SharedPreferences.Editor editor = cameraPrefs.prefs.edit();
        editor.putBoolean(cameraPrefs.rawHalProbedKey(), true);
        editor.apply();
        SharedPreferences.Editor editor2 = cameraPrefs.prefs.edit();
        editor2.putBoolean(cameraPrefs.rawHalWorksKey(), z16);
        editor2.apply();
        Log.i("MolaRawCam", "长焦 SAT 探测结论：" + (z16 ? "HAL 在 " + j16 + "ms 自己切到了长焦 id=" + cameraDevice3.id + " → 无需强绑（冻结可去掉）" : "等满 " + j16 + "ms 仍未切换（活跃=" + rawCameraEngine.activeCameraId + "）→ SAT 被锁，必须强绑物理镜头") + " 已持久化；本次生效=true");
        if (!z16) {
            float f16 = rawCameraEngine.appliedZoom;
            // Binds to the probed lens only when the applied zoom is within 0.05 of its ratio or
            // above. With a lens ratio of 3.0, an appliedZoom of 2.96 passes (at least 2.95) and
            // binds the telephoto, while 2.5 stays on currentLens but is still bound.
            rawCameraEngine.rebuildSession(f16, f16 >= cameraDevice3.zoomRatio - 0.05f ? cameraDevice3 : rawCameraEngine.currentLens, true);
        }
    }

    /**
     * Keeps sizes with widths from 1 to 1920 and a positive height, then picks the largest through maxWithOrNull.
     * Callers treat a null result as "no size" and fall back.
     */
    public static Size selectPreviewSize(List list) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            Size size = (Size) next;
            // Widths above 1920 are excluded, so a list holding only 4000x3000 yields nothing here
            // and callers fall back.
            if (size.getWidth() >= 1 && size.getWidth() < 1921 && size.getHeight() > 0) {
                arrayList.add(next);
            }
        }
        // maxWithOrNull returns null for an empty filtered list.
        return (Size) CollectionsKt.maxWithOrNull(arrayList, ComparisonsKt.compareBy(new SizeComparator(0), new SizeComparator(1)));
    }

    /**
     * Builds and sends the repeating preview request from the current fields. It returns without
     * effect until a device, a session and the GL input surface all exist. Sending failures are
     * swallowed, so a bad value leaves the previous request running.
     */
    public final void updateRepeatingRequest() {
        try {
            CameraCaptureSession cameraCaptureSession;
            Surface surface;
            CameraDevice cameraDevice = this.cameraDevice;
            if (cameraDevice == null || (cameraCaptureSession = this.captureSession) == null || (surface = this.inputSurface) == null) {
                return;
            }
            // Template 1 is TEMPLATE_PREVIEW; only the GL input surface is targeted, not the JPEG
            // reader.
            CaptureRequest.Builder builderCreateCaptureRequest = cameraDevice.createCaptureRequest(1);
            builderCreateCaptureRequest.addTarget(surface);
            builderCreateCaptureRequest.set(CaptureRequest.CONTROL_ZOOM_RATIO, Float.valueOf(this.hardwareZoom));
            String aeMode = (String) this.aeModeSupplier.invoke();
            // Maps the supplier's string to camera2 AE modes: "on" gives 3 (ON_ALWAYS_FLASH),
            // "auto" gives 2 (ON_AUTO_FLASH), and anything else, including null, gives 1 (ON).
            builderCreateCaptureRequest.set(CaptureRequest.CONTROL_AE_MODE, (Intrinsics.areEqual(aeMode, "on") ? 3 : Intrinsics.areEqual(aeMode, "auto") ? 2 : 1));
            Range range = this.targetFpsRange;
            if (range != null) {
                builderCreateCaptureRequest.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, range);
            }
            if (this.opticalStabilizationSupported) {
                // Mode 1 is OIS ON; the key is left unset when the camera does not list it.
                builderCreateCaptureRequest.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, 1);
            }
            Integer num = this.antibandingMode;
            if (num != null) {
                // rebuildSession only ever stores 0 (OFF) or null, so null keeps the HAL's own
                // antibanding choice.
                builderCreateCaptureRequest.set(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE, num.intValue());
            }

            // For example, a bias of 2, trim of -1, fine of 0 and boost of 1 sends 2. A sum of 0
            // leaves the key unset rather than sending 0. The sum is not clamped to the camera's
            // compensation range here.
            int i16 = this.exposureBias + this.exposureBiasTrim + this.exposureBiasFine + this.exposureBiasBoost;
            if (i16 != 0) {
                builderCreateCaptureRequest.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, Integer.valueOf(i16));
            }
            if (this.aeLocked) {
                builderCreateCaptureRequest.set(CaptureRequest.CONTROL_AE_LOCK, Boolean.TRUE);
            }
            // Read once so the mode and region choices below see one consistent array, even if
            // another thread replaces the field meanwhile.
            MeteringRectangle[] meteringRectangleArr = this.meteringRegions;
            if (this.fixedFocus) {
                // AF_MODE 0 is OFF; a fixed-focus lens still gets the tapped regions for
                // auto-exposure.
                builderCreateCaptureRequest.set(CaptureRequest.CONTROL_AF_MODE, 0);
                if (meteringRectangleArr != null) {
                    builderCreateCaptureRequest.set(CaptureRequest.CONTROL_AE_REGIONS, meteringRectangleArr);
                }
            } else if (meteringRectangleArr != null && this.autoAfSupported) {
                // AF_MODE 1 is AUTO, so a tapped region pins focus and exposure to it instead of
                // continuous AF.
                builderCreateCaptureRequest.set(CaptureRequest.CONTROL_AF_MODE, 1);
                builderCreateCaptureRequest.set(CaptureRequest.CONTROL_AF_REGIONS, meteringRectangleArr);
                builderCreateCaptureRequest.set(CaptureRequest.CONTROL_AE_REGIONS, meteringRectangleArr);
            } else {
                // Without regions it prefers 4 (CONTINUOUS_PICTURE), then 1 (AUTO), then 0 (OFF).
                builderCreateCaptureRequest.set(CaptureRequest.CONTROL_AF_MODE, (this.continuousAfSupported ? 4 : this.autoAfSupported ? 1 : 0));
            }
            boolean z16 = false;
            try {
                cameraCaptureSession.setRepeatingRequest(builderCreateCaptureRequest.build(), this.captureCallback, this.engineHandler);
            } catch (Throwable unused) {
            }
            // Re-reads the volatile field rather than the snapshot; the trigger goes out only
            // after the repeating request is in place.
            if (this.afTriggerPending && this.meteringRegions != null && !this.fixedFocus && this.autoAfSupported) {
                z16 = true;
            }
            if (z16) {
                // Cleared before sending, so a failed trigger capture is not retried on the next
                // update.
                this.afTriggerPending = false;
                CaptureRequest.Builder builderCreateCaptureRequest2 = cameraDevice.createCaptureRequest(1);
                builderCreateCaptureRequest2.addTarget(surface);
                builderCreateCaptureRequest2.set(CaptureRequest.CONTROL_ZOOM_RATIO, Float.valueOf(this.hardwareZoom));
                builderCreateCaptureRequest2.set(CaptureRequest.CONTROL_AF_MODE, 1);
                builderCreateCaptureRequest2.set(CaptureRequest.CONTROL_AF_REGIONS, this.meteringRegions);
                builderCreateCaptureRequest2.set(CaptureRequest.CONTROL_AE_REGIONS, this.meteringRegions);
                // AF_TRIGGER 1 is START; it is sent as a single capture with no callback,
                // alongside the repeating request.
                builderCreateCaptureRequest2.set(CaptureRequest.CONTROL_AF_TRIGGER, 1);
                try {
                    cameraCaptureSession.capture(builderCreateCaptureRequest2.build(), null, this.engineHandler);
                } catch (Throwable unused) {
                }
            }
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged, including checked exceptions, without
            // wrapping it.
            throw sneakyThrow(th);
        }
    }

    /**
     * Logs the failure, detaches the session and device, and closes them through RawCamTask. It
     * then reports the message and code to errorListener the first time only. Fields are nulled
     * before closing so concurrent callers such as updateRepeatingRequest see no device.
     */
    public final void handleEngineError(Integer num, String str, Throwable th) {
        if (th != null) {
            Log.w("MolaRawCam", "引擎失败：".concat(str), th);
        } else {
            Log.w("MolaRawCam", "引擎失败：".concat(str));
        }
        final CameraCaptureSession cameraCaptureSession = this.captureSession;
        final CameraDevice cameraDevice = this.cameraDevice;
        this.captureSession = null;
        this.cameraDevice = null;
        RawCamTask closeTask = new RawCamTask(this, cameraCaptureSession, cameraDevice);

        // On the main looper, closing is moved to a new thread; on any other thread it runs inline
        // before the listener is called.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                Thread thread = new Thread(closeTask, "MolaRawCamForceClose");
                thread.start();
            } catch (Throwable unused) {
            }
        } else {
            closeTask.run();
        }
        if (!this.errorReported) {
            this.errorReported = true;
            try {
                // Arguments go in the order message, then code. Exceptions from the listener are
                // swallowed so teardown still completes.
                this.errorListener.invoke(str, num);
            } catch (Throwable unused2) {
            }
        }
    }

    public final float getSoftZoomLimit() {
        // start treats a value of 0 or below as an unknown limit.
        return ((Number) this.softZoomLazy.getValue()).floatValue();
    }

    public final boolean isStandaloneCamera() {
        return this.baseZoomFactor > 0.0f;
    }

    public final Bitmap captureFrameBitmap() {
        RawGlRenderer rawGlRenderer = this.glRenderer;
        // Returns null unless the renderer is live, its transform matrix is ready and an encoder
        // EGL surface exists.
        if (!rawGlRenderer.released && rawGlRenderer.matrixReady && !Intrinsics.areEqual(rawGlRenderer.encoderSurface, EGL14.EGL_NO_SURFACE)) {
            Ref.ObjectRef c16 = new Ref.ObjectRef();
            rawGlRenderer.runOnGlThread(new TaskDispatcher(7, rawGlRenderer, c16, false));
            // Holds whatever the GL task stored once runOnGlThread returns; it stays null if the
            // task stored nothing.
            return (Bitmap) c16.element;
        }
        return null;
    }

    public final int computeJpegRotation() {
        int rotation;
        // Display rotation constants map as ROTATION_90 to 0, ROTATION_180 to 270 and ROTATION_270
        // to 180; ROTATION_0 and any other value map to 90.
        switch (((Number) this.displayRotationSupplier.invoke()).intValue()) {
            case 1:
                rotation = 0;
                break;
            case 2:
                rotation = 270;
                break;
            case 3:
                rotation = 180;
                break;
            default:
                rotation = 90;
                break;
        }
        // Example: ROTATION_0 gives 90, and with a sensor orientation of 90 that is (90 + 90 +
        // 270) % 360 = 90. ROTATION_90 with the same sensor gives (0 + 90 + 270) % 360 = 0.
        return (rotation + this.sensorOrientation + 270) % 360;
    }

    public final boolean isRawStillEnabled() {
        // True for a standalone camera, or when the probe stored both its flags and no broken flag
        // is set.
        return isStandaloneCamera() || isSatStillEnabled();
    }

    public final void openCamera(int i16) {
        // Opens the logical camera on engineHandler, so engineHandler must already exist.
        // openAttempt records which attempt this is.
        if (this.closing) {
            return;
        }
        this.openAttempt = i16;
        Object systemService = this.context.getSystemService("camera");
        try {
            ((CameraManager) systemService).openCamera(this.logicalId, this.deviceStateCallback, this.engineHandler);
        } catch (CameraAccessException e16) {
            int reason = e16.getReason();
            // Reasons 4 (CAMERA_IN_USE) and 5 (MAX_CAMERAS_IN_USE) are retried after 120 ms, but
            // only while the attempt number is below 25. Without a handler no retry is scheduled
            // and no error is reported.
            if ((reason == 4 || reason == 5) && i16 < 25) {
                Handler handler = this.engineHandler;
                if (handler != null) {
                    handler.postDelayed(new RetryOpenTask(this, i16, 7), 120L);
                    return;
                }
                return;
            }
            // Any other access reason goes straight to handleEngineError.
            handleEngineError(null, "open 失败(reason=" + reason + ")", e16);
        }
    }

    /**
     * Returns null when the camera reported no ranges. In smooth mode it tries ranges whose lower
     * bound is at least 15, ordered by the two DispatchMapper keys. Otherwise, or if none qualify,
     * it takes the range with upper bound 30 that has the lowest lower bound.
     */
    public final Range selectFpsRange() {
        List list = this.supportedFpsRanges;
        if (list == null) {
            return null;
        }
        if (this.preferSmoothFps) {
            ArrayList listFilter = new ArrayList();
            for (Object item : list) {
                if (((Number) ((Range) item).getLower()).intValue() >= 15) {
                    listFilter.add(item);
                }
            }
            Range range = (Range) CollectionsKt.firstOrNull(CollectionsKt.sortedWith(listFilter, ComparisonsKt.compareBy(new DispatchMapper(26), new DispatchMapper(27))));
            if (range != null) {
                return range;
            }
        }
        ArrayList listFilter2 = new ArrayList();
        for (Object item : list) {
            Integer upper = (Integer) ((Range) item).getUpper();
            if (upper != null && upper.intValue() == 30) {
                listFilter2.add(item);
            }
        }
        Object next = null;
        Iterator it = listFilter2.iterator();
        if (it.hasNext()) {
            next = it.next();
            if (it.hasNext()) {
                // Example: among [24,30], [15,30] and [30,30] this keeps [15,30]; equal lower
                // bounds keep the earliest. If no range tops out at 30, the result is null.
                Integer next2 = (Integer) ((Range) next).getLower();
                do {
                    Object next3 = it.next();
                    Integer lower = (Integer) ((Range) next3).getLower();
                    int iCompareTo = next2.compareTo(lower);
                    if (iCompareTo > 0) {
                        next = next3;
                        next2 = lower;
                    }
                } while (it.hasNext());
            }
        }
        return (Range) next;
    }

    public final Size chooseSizeForCamera(String str) {
        // Prefers the largest size at most 1920 wide, then the smallest-area size of any width,
        // then a fixed 1440x1080 when the camera lists no sizes.
        Size size = selectPreviewSize(getOutputSizes(str));
        if (size != null) {
            return size;
        }
        Object next = null;
        Iterator it = getOutputSizes(str).iterator();
        if (it.hasNext()) {
            next = it.next();
            if (it.hasNext()) {
                // Areas are computed as long so large sensor sizes cannot overflow int.
                long area = (long) ((Size) next).getWidth() * ((Size) next).getHeight();
                do {
                    Object next2 = it.next();
                    long area2 = (long) ((Size) next2).getWidth() * ((Size) next2).getHeight();
                    if (area > area2) {
                        next = next2;
                        area = area2;
                    }
                } while (it.hasNext());
            }
        }
        Size size2 = (Size) next;
        return size2 == null ? new Size(1440, 1080) : size2;
    }

    /**
     * Any exception, or a missing map or size array, returns an empty list instead of throwing.
     */
    public final List getOutputSizes(String str) {
        List listK0;
        try {
            Object systemService = this.context.getSystemService("camera");
            StreamConfigurationMap streamConfigurationMap = ((CameraManager) systemService).getCameraCharacteristics(str).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Size[] outputSizes;
            if (streamConfigurationMap != null && (outputSizes = streamConfigurationMap.getOutputSizes(SurfaceTexture.class)) != null) {
                listK0 = ArraysKt.toList(outputSizes);
            } else {
                listK0 = null;
            }
            if (listK0 != null) {
                return listK0;
            }
        } catch (Exception unused) {
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Tears down the current session and builds one for either the logical camera or, when z16 is
     * true, a single physical lens. It re-reads that camera's characteristics, picks a preview
     * size, creates a GL input surface and, if needed, a JPEG reader. SessionStateCallback
     * receives the zoom, bind flag and lens to finish setup. It needs an open device and returns
     * silently without one.
     */
    public final void rebuildSession(final float zoomRatio, final PhysicalLens cameraDevice3, final boolean z16) {
        String str;
        final CameraDevice cameraDevice = this.cameraDevice;
        if (cameraDevice == null) {
            return;
        }
        // Characteristics, preview size and the JPEG reader all come from the bound lens id when
        // binding, and from the logical id otherwise.
        if (z16) {
            str = cameraDevice3.id;
        } else {
            str = this.logicalId;
        }
        if (z16) {
            this.currentLens = cameraDevice3;
        }
        this.physicalCameraId = z16 ? cameraDevice3.id : null;
        this.configGeneration++;
        // Tapped regions are dropped on every rebuild; activeArrayRect is re-read below for the
        // new camera id.
        this.meteringRegions = null;
        try {
            Object systemService = this.context.getSystemService("camera");
            CameraCharacteristics cameraCharacteristics = ((CameraManager) systemService).getCameraCharacteristics(str);
            this.activeArrayRect = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            Range[] rangeArr = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            this.supportedFpsRanges = rangeArr != null ? ArraysKt.toList(rangeArr) : null;
            // Must follow the assignment above, because selectFpsRange reads supportedFpsRanges.
            this.targetFpsRange = selectFpsRange();

            int[] iArr = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
            this.opticalStabilizationSupported = iArr != null && ArraysKt.contains(iArr, 1);

            int[] iArr2 = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES);
            // Stores 0 (OFF) only when the camera lists it; otherwise null, so requests leave
            // antibanding to the HAL.
            this.antibandingMode = (iArr2 == null || !ArraysKt.contains(iArr2, 0)) ? null : 0;
            int[] iArr3 = cameraCharacteristics.get(CameraCharacteristics.EDGE_AVAILABLE_EDGE_MODES);
            // Mode 2 is HIGH_QUALITY for both edge enhancement and noise reduction.
            this.edgeModeSupported = iArr3 != null && ArraysKt.contains(iArr3, 2);
            int[] iArr4 = cameraCharacteristics.get(CameraCharacteristics.NOISE_REDUCTION_AVAILABLE_NOISE_REDUCTION_MODES);
            this.noiseReductionSupported = iArr4 != null && ArraysKt.contains(iArr4, 2);
            int[] iArr5 = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
            this.continuousAfSupported = iArr5 != null && ArraysKt.contains(iArr5, 4);
            boolean z17 = false;
            this.autoAfSupported = iArr5 != null && ArraysKt.contains(iArr5, 1);
            if (!this.continuousAfSupported && !this.autoAfSupported) {
                z17 = true;
            }
            this.fixedFocus = z17;
            // The fixed-focus message is logged once per engine, not once per rebuild.
            if (z17 && !this.fixedFocusLogged) {
                this.fixedFocusLogged = true;
                Log.i("MolaRawCam", "镜头 " + str + " 是定焦（AF 可用模式=" + (iArr5 != null ? Arrays.toString(iArr5) : null) + "）→ 不下发 CAF/AUTO/AF_TRIGGER，点击对焦与自动微距在该镜头上无效");
            }
            Log.i("MolaRawCam", "裸路径成片 HAL 高质量档可用: edge=" + this.edgeModeSupported + " 降噪=" + this.noiseReductionSupported + " 镜头=" + str + " | 防频闪模式=" + (this.antibandingMode == null ? "保持HAL默认" : this.antibandingMode) + "（0=OFF 1=50Hz 2=60Hz 3=AUTO）");

        } catch (Throwable unused) {
        }
        // The old session is stopped and closed before the new one is requested, and
        // captureSession stays null until SessionStateCallback sets a new one.
        CameraCaptureSession cameraCaptureSession2 = this.captureSession;
        if (cameraCaptureSession2 != null) {
            try {
                cameraCaptureSession2.stopRepeating();
            } catch (Throwable unused2) {
            }
        }
        CameraCaptureSession cameraCaptureSession3 = this.captureSession;
        if (cameraCaptureSession3 != null) {
            try {
                cameraCaptureSession3.close();
            } catch (Throwable unused3) {
            }
        }
        this.captureSession = null;
        Size size3;
        if (z16) {
            size3 = (Size) this.previewSizeLazy.getValue();
            if (size3 == null) {
                size3 = chooseSizeForCamera(str);
            }
        } else {
            // Logical mode tries the logical camera's sizes up to 1920 wide first, then the lazy
            // size, then chooseSizeForCamera.
            size3 = selectPreviewSize(getOutputSizes(this.logicalId));
            if (size3 == null) {
                size3 = (Size) this.previewSizeLazy.getValue();
                if (size3 == null) {
                    size3 = chooseSizeForCamera(str);
                }
            }
        }
        RawGlRenderer rawGlRenderer = this.glRenderer;
        int width = size3.getWidth();
        int height = size3.getHeight();
        Surface[] surfaces = new Surface[1];
        // The surface is created on the GL thread and passed back through the one-element array;
        // null there means creation failed and the rebuild stops with an error.
        rawGlRenderer.runOnGlThread(new CreateSurfaceTask(rawGlRenderer, width, height, surfaces));
        Surface surface = surfaces[0];
        if (surface == null) {
            handleEngineError(null, "创建输入 surface 失败", null);
            return;
        }
        this.inputSurface = surface;
        this.previewSize = size3;
        // The reader is reused only when it exists and was made for the same camera id, so
        // switching lenses replaces it.
        if (this.imageReader == null || !Intrinsics.areEqual(this.readerCameraId, str)) {
            ImageReader imageReader = this.imageReader;
            if (imageReader != null) {
                try {
                    imageReader.close();
                } catch (Throwable unused4) {
                }
            }
            Size size4;
            try {
                Object systemService2 = this.context.getSystemService("camera");
                CameraCharacteristics cameraCharacteristics2 = ((CameraManager) systemService2).getCameraCharacteristics(str);
                StreamConfigurationMap streamConfigurationMap = cameraCharacteristics2.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                Size[] outputSizes2 = streamConfigurationMap != null ? streamConfigurationMap.getOutputSizes(256) : null;
                List listK0 = outputSizes2 != null ? ArraysKt.toList(outputSizes2) : null;
                if (listK0 == null) {
                    listK0 = CollectionsKt.emptyList();
                }
                // JPEG sizes with a 4:3 aspect ratio
                ArrayList listFilter = new ArrayList();
                for (Object item : listK0) {
                    Size candidate = (Size) item;
                    // Accepts ratios within 0.02 of 4:3. For example, 4000x3000 gives 1.3333 and
                    // passes, while 4000x2250 gives 1.778 and is skipped.
                    if (candidate.getHeight() > 0 && Math.abs((float) candidate.getWidth() / candidate.getHeight() - 1.3333334F) < 0.02F) {
                        listFilter.add(item);
                    }
                }
                // Keeps the largest-area 4:3 size; equal areas keep the earliest.
                Object next = null;
                Iterator it = listFilter.iterator();
                if (it.hasNext()) {
                    next = it.next();
                    if (it.hasNext()) {
                        long area = (long) ((Size) next).getWidth() * ((Size) next).getHeight();
                        do {
                            Object next2 = it.next();
                            long area2 = (long) ((Size) next2).getHeight() * ((Size) next2).getWidth();
                            if (area < area2) {
                                area = area2;
                                next = next2;
                            }
                        } while (it.hasNext());
                    }
                }
                size4 = (Size) next;
                // With no 4:3 size it takes the largest size of any shape, then 4096x3072 if the
                // camera lists none or the lookup throws.
                if (size4 == null) {
                    Object next3 = null;
                    Iterator it2 = listK0.iterator();
                    if (it2.hasNext()) {
                        next3 = it2.next();
                        if (it2.hasNext()) {
                            long area3 = (long) ((Size) next3).getWidth() * ((Size) next3).getHeight();
                            do {
                                Object next4 = it2.next();
                                long area4 = (long) ((Size) next4).getWidth() * ((Size) next4).getHeight();
                                if (area3 < area4) {
                                    area3 = area4;
                                    next3 = next4;
                                }
                            } while (it2.hasNext());
                        }
                    }
                    Size size5 = (Size) next3;
                    size4 = size5 == null ? new Size(4096, 3072) : size5;
                }
            } catch (Exception unused5) {
                size4 = new Size(4096, 3072);
            }
            // Format 256 is ImageFormat.JPEG, and at most two images can be held at once.
            ImageReader imageReaderNewInstance = ImageReader.newInstance(size4.getWidth(), size4.getHeight(), 256, 2);
            imageReaderNewInstance.setOnImageAvailableListener(new RawJpegListener(imageReaderNewInstance, this), this.engineHandler);
            this.imageReader = imageReaderNewInstance;
            this.readerCameraId = str;
        }
        OutputConfiguration outputConfiguration = new OutputConfiguration(surface);
        // setPhysicalCameraId is available from API 28, so on older releases a bound session is
        // built without the physical id.
        if (z16 && Build.VERSION.SDK_INT >= 28) {
            outputConfiguration.setPhysicalCameraId(cameraDevice3.id);
        }

        ImageReader imageReader2 = this.imageReader;
        // imageReader is non-null here because the block above creates one whenever it was
        // missing.
        OutputConfiguration outputConfiguration2 = new OutputConfiguration(imageReader2.getSurface());
        if (z16 && Build.VERSION.SDK_INT >= 28) {
            outputConfiguration2.setPhysicalCameraId(cameraDevice3.id);
        }
        if (z16) {
            Log.i("MolaRawCam", "重建会话 强绑物理镜头=" + cameraDevice3.id + " 预览尺寸=" + size3 + " 变焦比=" + zoomRatio);
        } else if (isStandaloneCamera()) {
            String str3 = this.logicalId;
            String strK = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(this.appliedZoom)}, 1));
            String strK2 = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(this.hardwareZoom)}, 1));
            Log.i("MolaRawCam", "建会话【单颗独立相机】id=" + str3 + " 预览尺寸=" + size3 + " display=" + strK + "× → 设备变焦=" + strK2 + "×");
        } else {
            Log.i("MolaRawCam", "重建会话【不绑物理镜头】" + (this.satProbeRunning ? "(SAT 探测中)" : "(逻辑摄模式)") + " 逻辑摄=" + this.logicalId + " 预览尺寸=" + size3 + " 变焦比=" + zoomRatio);
        }
        // Both outputs are configured in one regular session. Callbacks run on GlThreadExecutor,
        // and SessionStateCallback gets the zoom, bind flag and lens for this rebuild.
        SessionConfiguration sessionConfiguration = new SessionConfiguration(SessionConfiguration.SESSION_REGULAR, CollectionsKt.listOf(new OutputConfiguration[]{outputConfiguration, outputConfiguration2}), new GlThreadExecutor(this, 2), new SessionStateCallback(this, zoomRatio, z16, cameraDevice3));
        try {
            cameraDevice.createCaptureSession(sessionConfiguration);
        } catch (Throwable th) {
            // Synchronous failures are reported here; asynchronous failures arrive through the
            // session callback.
            handleEngineError(null, "createCaptureSession 异常", th);
        }
    }

    /**
     * Marks the engine as closing, queues renderer release once, and schedules teardown on the
     * engine thread. The callback runs immediately when the engine was never started.
     */
    public final void shutdown(final Function0 function0) {
        if (this.closing) {
            return;
        }
        this.closing = true;
        try {
            RawGlRenderer rawGlRenderer = this.glRenderer;
            if (!rawGlRenderer.released) {
                rawGlRenderer.released = true;
                rawGlRenderer.glHandler.post(new RendererTask(rawGlRenderer, 1));
            }
        } catch (Throwable unused) {
        }
        Handler handler = this.engineHandler;
        if (handler == null) {
            if (function0 != null) {
                function0.invoke();
            }
        } else {
            final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            DispatchTask task = new DispatchTask(atomicBoolean, this, function0, 26);
            handler.post(task);
            // The posted task and the 800 ms main-thread fallback share one AtomicBoolean flag.
            this.mainHandler.postDelayed(new RawCamTask(atomicBoolean, this, task), 800L);
        }
    }

    public final void setPreferSmoothFps(boolean z16) {
        // An unchanged value returns early, so repeated calls post nothing.
        if (this.preferSmoothFps == z16) {
            return;
        }
        this.preferSmoothFps = z16;
        // The range is recomputed on the caller's thread; the posted task then applies it on the
        // engine thread.
        this.targetFpsRange = selectFpsRange();
        Handler handler = this.engineHandler;
        if (handler != null) {
            handler.post(new EngineTask(this, 1));
        }
    }

    public final void setExposureCompensation(int i16) {
        // Stored even before start; with no handler it takes effect on the next request the engine
        // sends.
        this.exposureBias = i16;
        Handler handler = this.engineHandler;
        if (handler != null) {
            handler.post(new EngineTask(this, 0));
        }
    }

    /** Sets the night-brightening boost index (exposureBiasBoost) and re-sends the request. */
    public final void setBrightnessIndex(int index) {
        this.exposureBiasBoost = index;
        Handler handler = this.engineHandler;
        if (handler != null) {
            handler.post(new EngineTask(this, 7));
        }
    }

    /** Every capture result of the repeating request also goes to this listener (null: none). */
    public final void setFrameListener(Function1 listener) {
        this.frameListener = listener;
    }

    public final void setOutputSurface(Surface surface, int width, int height) {
        RawGlRenderer rawGlRenderer = this.glRenderer;
        // Runs on the GL thread; the final argument 1 selects a different SurfaceSizeTask variant
        // from the recording call, which passes 0.
        rawGlRenderer.glHandler.post(new SurfaceSizeTask(rawGlRenderer, width, height, surface, 1));
    }

    public final void setZoomRatio(float f16) {
        Handler handler = this.engineHandler;
        if (handler == null) {
            return;
        }
        // Zoom changes before start are dropped, not stored.
        handler.post(new SetZoomTask(this, f16));
    }

    /**
     * Creates the engine thread and handler that every later camera call uses, logs the zoom
     * setup, and schedules delayed EngineTask steps at 60 ms and 3500 ms on the engine thread and
     * at 4000 ms on the main thread. Calling it again creates another thread.
     */
    public final void start() {
        this.glRenderer.rotationDegrees = 0;
        HandlerThread handlerThread = new HandlerThread("MolaRawCamEng");
        handlerThread.start();
        this.engineThread = handlerThread;
        this.engineHandler = new Handler(handlerThread.getLooper());
        Log.i("MolaRawCam", "引擎启动：logicalId=" + this.logicalId + " 镜头=[" + CollectionsKt.joinToString(this.physicalCameras, ", ", "", "", -1, "...", new DispatchMapper(29)) + "]");
        String str = this.logicalId;
        String zoomRange = readZoomRange(str);
        String lensInfo;
        if (isStandaloneCamera()) {
            lensInfo = "（单颗独立相机，基准 " + String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(this.baseZoomFactor)}, 1)) + "×）";
        } else {
            String listKt = CollectionsKt.joinToString(this.physicalCameras, ", ", "", "", -1, "...", new LensZoomLabel(this));
            PhysicalLens cameraDevice3 = this.telephotoLens;
            lensInfo = " 子镜头 " + listKt + " 长焦档=" + (cameraDevice3 != null
                    ? cameraDevice3.id + "@" + String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(cameraDevice3.zoomRatio)}, 1)) + "×"
                    : "无");
        }
        // A limit of 0 or below is reported as unknown.
        String zoomLimit = getSoftZoomLimit() > 0.0f
                ? String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(getSoftZoomLimit())}, 1)).concat("×（其上走软件放大）")
                : "未知（不拆分）";
        StringBuilder sb8 = new StringBuilder("变焦范围：相机 ");
        sb8.append(str);
        sb8.append("=");
        sb8.append(zoomRange);
        sb8.append(lensInfo);
        sb8.append(" 硬件变焦上限=");
        sb8.append(zoomLimit);
        Log.i("MolaRawCam", sb8.toString());
        Handler handler = this.engineHandler;
        if (handler != null) {
            handler.postDelayed(new EngineTask(this, 4), 60L);
        }
        Handler handler2 = this.engineHandler;
        if (handler2 != null) {
            handler2.postDelayed(new EngineTask(this, 5), 3500L);
        }
        this.mainHandler.postDelayed(new EngineTask(this, 6), 4000L);
    }

    /**
     * Starts an H.264 recording at a fixed width of 1072, with height derived from the preview's
     * aspect ratio. It then redirects the renderer to the encoder's input surface. It returns
     * false and releases everything if any encoder or muxer step throws.
     */
    public final boolean startRecording(File file, boolean z16) {
        Size size = this.previewSize;
        if (size == null) {
            // Without a preview size yet, the size is chosen as if for the current lens.
            size = chooseSizeForCamera(this.currentLens.id);
        }
        int iMin = Math.min(size.getWidth(), size.getHeight());
        int iMax = Math.max(size.getWidth(), size.getHeight());
        // Example: a 1440x1080 preview gives 0.75, then 1072 / 0.75 = 1429.3, truncated to 1429
        // and rounded down to 1424, so the output is 1072x1424.
        float f16 = (float) iMin / iMax;
        int i17 = 1072;
        // Height rounded down to a multiple of 16
        int i18 = (int) (1072.0F / f16) / 16 * 16;
        // Shifts the JPEG rotation back by 90 and keeps it in 0..359. For example, 90 becomes 0
        // and 0 becomes 270.
        int rotationDegrees = ((computeJpegRotation() - 90) % 360 + 360) % 360;
        AudioVideoRecorder audioVideoRecorder = new AudioVideoRecorder(file, 1072, i18, z16, rotationDegrees);
        try {
            MediaCodec codecCreateEncoderByType = MediaCodec.createEncoderByType("video/avc");
            audioVideoRecorder.videoEncoder = codecCreateEncoderByType;
            try {
                // Flag 1 is CONFIGURE_FLAG_ENCODE. If the format with color declarations is
                // rejected, the codec is reset and configured again without them.
                codecCreateEncoderByType.configure(AudioVideoRecorder.buildVideoFormat(audioVideoRecorder, true), null, null, 1);
            } catch (Exception e) {
                Log.w("MolaRawCam", "编码器带色彩声明失败，去声明重试（动图可能偏灰）", e);
                try {
                    codecCreateEncoderByType.reset();
                } catch (Throwable unused2) {
                }
                codecCreateEncoderByType.configure(AudioVideoRecorder.buildVideoFormat(audioVideoRecorder, false), null, null, 1);
            }
            // MediaCodec requires the input surface to be created after configure and before
            // start.
            Surface surfaceCreateInputSurface = codecCreateEncoderByType.createInputSurface();
            audioVideoRecorder.inputSurface = surfaceCreateInputSurface;
            codecCreateEncoderByType.start();
            StringBuilder sb7 = new StringBuilder("录像编码器就绪 ");
            sb7.append(audioVideoRecorder.width);
            sb7.append("x");
            sb7.append(audioVideoRecorder.height);
            sb7.append(" 色彩范围声明=");
            sb7.append(CameraHelper.fullRange ? "FULL(全幅)" : "LIMITED(限幅)");
            Log.i("MolaRawCam", sb7.toString());
            if (audioVideoRecorder.audioEnabled) {
                try {
                    // An audio failure is only logged; recording continues without sound.
                    audioVideoRecorder.startAudio();
                } catch (Throwable th) {
                    Log.w("MolaRawCam", "音频初始化失败，录无声", th);
                }
            }
            // Output format 0 is MUXER_OUTPUT_MPEG_4, and the orientation hint must be set before
            // the muxer starts.
            MediaMuxer mediaMuxer = new MediaMuxer(audioVideoRecorder.outputFile.getAbsolutePath(), 0);
            try {
                mediaMuxer.setOrientationHint((audioVideoRecorder.orientationDegrees % 360 + 360) % 360);
            } catch (Throwable unused3) {
            }
            audioVideoRecorder.muxer = mediaMuxer;
            // Set before the worker thread starts, since stopRecording relies on this flag to
            // decide whether to run the stop sequence.
            audioVideoRecorder.running.set(true);

            Thread thread = new Thread(new RecorderWorker(audioVideoRecorder, 0));
            thread.start();
            audioVideoRecorder.videoThread = thread;
        } catch (Exception e16) {
            Log.w("MolaRawCam", "实况录像启动失败", e16);
            audioVideoRecorder.releaseAll();
            return false;
        }
        this.activeRecorder = audioVideoRecorder;
        RawGlRenderer rawGlRenderer = this.glRenderer;
        Surface surface = audioVideoRecorder.inputSurface;
        // The renderer's encoder output is sized to the computed 1072 x height, not to the camera
        // preview size.
        rawGlRenderer.glHandler.post(new SurfaceSizeTask(rawGlRenderer, i17, i18, surface, 0));
        int width = size.getWidth();
        int height = size.getHeight();
        int iComputeJpegRotation = ((computeJpegRotation() - 90) % 360 + 360) % 360;
        Log.i("MolaRawCam", "裸实况录像开始 " + i17 + "x" + i18 + " (相机 " + width + "x" + height + ") audio=" + z16 + " hint=" + iComputeJpegRotation);
        return true;
    }

    /**
     * Returns true only when a file with content was produced. Exactly one caller runs the full
     * stop sequence, because running.getAndSet hands the stop to whichever caller flips it first.
     * activeRecorder is cleared in every case.
     */
    public final boolean stopRecording() {
        boolean z16 = false;
        RawGlRenderer rawGlRenderer = this.glRenderer;
        try {
            rawGlRenderer.glHandler.post(new RendererTask(rawGlRenderer, 2));
        } catch (Throwable th) {
            // If the post itself throws, preview is disabled directly on the renderer instead.
            rawGlRenderer.previewEnabled = false;
        }
        AudioVideoRecorder audioVideoRecorder = this.activeRecorder;
        if (audioVideoRecorder != null) {
            if (audioVideoRecorder.running.getAndSet(false)) {
                Log.i("MolaRawCam", "录像 stop：signalEOS + join");
                synchronized (audioVideoRecorder.lock) {
                    // Marks audio as ended so the muxer can start before end-of-stream; otherwise
                    // a recording that never got an audio track could not be muxed.
                    if (!audioVideoRecorder.muxerStarted) {
                        audioVideoRecorder.audioEnded = true;
                        audioVideoRecorder.startMuxerIfReady();
                    }
                }
                try {
                    MediaCodec mediaCodec = audioVideoRecorder.videoEncoder;
                    if (mediaCodec != null) {
                        mediaCodec.signalEndOfInputStream();
                    }
                } catch (Throwable unused) {
                }
                try {
                    Thread thread2 = audioVideoRecorder.audioThread;
                    if (thread2 != null) {
                        // The threads are joined with bounded waits of 2 s for audio and 3 s for
                        // video, so a stuck worker cannot block the caller indefinitely.
                        thread2.join(2000L);
                    }
                } catch (Throwable unused2) {
                }
                try {
                    Thread thread = audioVideoRecorder.videoThread;
                    if (thread != null) {
                        thread.join(3000L);
                    }
                } catch (Throwable unused3) {
                }
                // Checked again after the joins, since the worker threads may not have started the
                // muxer during draining.
                synchronized (audioVideoRecorder.lock) {
                    if (!audioVideoRecorder.muxerStarted) {
                        audioVideoRecorder.audioEnded = true;
                        audioVideoRecorder.startMuxerIfReady();
                    }
                }
                boolean z17;
                try {
                    // A muxer that never started is not stopped, and that case still counts as ok;
                    // the final result then depends on the file length.
                    if (audioVideoRecorder.muxerStarted) {
                        MediaMuxer mediaMuxer = audioVideoRecorder.muxer;
                        if (mediaMuxer != null) {
                            mediaMuxer.stop();
                        }
                    }
                    z17 = true;
                } catch (Exception e16) {
                    Log.w("MolaRawCam", "muxer stop 异常", e16);
                    z17 = false;
                }
                audioVideoRecorder.releaseAll();
                Log.i("MolaRawCam", "录像 stop 完成 muxerStarted=" + audioVideoRecorder.muxerStarted + " 文件=" + audioVideoRecorder.outputFile.length() + "字节 ok=" + z17);
                if (z17 && audioVideoRecorder.outputFile.length() > 0) {
                    z16 = true;
                }
            } else {
                // When another call already stopped this recorder, success only means the output
                // file is non-empty.
                if (audioVideoRecorder.outputFile.length() > 0) {
                    z16 = true;
                }
            }
        }
        this.activeRecorder = null;
        return z16;
    }

    public final boolean isSatStillEnabled() {
        CameraPrefs cameraPrefs = CameraPrefs.Companion.getInstance(this.context);
        SharedPreferences sharedPreferences = cameraPrefs.prefs;
        // All three preference checks must pass: the per-model broken flag is unset, the probe
        // ran, and the probe found the switch worked.
        return !sharedPreferences.getBoolean("raw_sat_still_broken_" + Build.MODEL + "_20", false) && sharedPreferences.getBoolean(cameraPrefs.rawHalProbedKey(), false) && sharedPreferences.getBoolean(cameraPrefs.rawHalWorksKey(), false);
    }

    public final void postRenderTask(Function1 control) {
        RawGlRenderer rawGlRenderer = this.glRenderer;
        // Tasks are dropped once the renderer is released, and otherwise run later on the GL
        // thread.
        if (rawGlRenderer.released) {
            return;
        }
        rawGlRenderer.glHandler.post(new RendererCommand(12, rawGlRenderer, control));
    }

    /**
     * Used only for logging. It returns the range's text, "无" when the key is absent, or "读取失败"
     * when the lookup throws.
     */
    public final String readZoomRange(String str) {
        String string;
        try {
            Object systemService = this.context.getSystemService("camera");
            Range range = ((CameraManager) systemService).getCameraCharacteristics(str).get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
            if (range == null || (string = range.toString()) == null) {
                string = "无";
            }
        } catch (Throwable th) {
            string = "读取失败";
        }
        return string;
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as-is without a
     * checked-exception declaration. The declared return type lets callers write throw
     * sneakyThrow(th) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
