/*
 * Runs a one-shot open test on a single hidden camera id, either ultra-wide or tele depending on
 * probeKind, and records whether that id delivers frames. start arms a 3-second timeout on the
 * main handler and creates a private handler thread. startProbe logs the capability table, picks a
 * small YUV stream size and opens the camera with stateCallback on that thread. onFirstFrame logs
 * the verdict and then tries a second session that carries YUV plus the largest JPEG size. finish
 * runs at most once: it saves conclusive results to shared preferences, releases every camera
 * object, quits the thread and calls resource.release().
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

// 一次性隐藏长焦/超广角资格探测＋二级双流探测。
public final class UltraWideProbe {

    public final Context context;

    public final LifecycleOwner settings;

    public final CameraCandidate candidate;

    public final CameraFacing probeKind;

    public final ProbeCallback resource;

    /**
     * Captured when the object is built, so every "+Nms" in the logs and every elapsedSinceStart
     * value counts from construction rather than from start().
     */
    public final long startMillis = SystemClock.elapsedRealtime();

    /**
     * This 640x480 default is only the starting value; startProbe always overwrites it before the
     * YUV reader is created.
     */
    public Size previewSize = new Size(640, 480);

    /**
     * These three timestamps stay -1 unless set elsewhere. onFirstFrame subtracts them to split
     * the time into open, configure and first frame, and finish saves firstFrameMillis cast to
     * int.
     */
    public long openMillis = -1L;

    public long configMillis = -1L;

    public long firstFrameMillis = -1L;

    /**
     * A progress label that startProbe and onFirstFrame move through "读能力表", "openCamera" and
     * "二级双流".
     */
    @NonNull
    public String stage = "起线程";

    /**
     * This field and the readers below are the resources that finish closes and nulls, and it does
     * so in a fixed order.
     */
    @Nullable
    public CameraDevice cameraDevice;

    @Nullable
    public CameraCaptureSession captureSession;

    @Nullable
    public ImageReader yuvReader;

    /**
     * Stays null until onFirstFrame creates it for the second-level session with room for one
     * image.
     */
    @Nullable
    public ImageReader jpegReader;

    /**
     * The largest JPEG size chosen for the second level. finish saves it as "WxH", or as "" when
     * it is null.
     */
    @Nullable
    public Size jpegSize;

    @Nullable
    public HandlerThread thread;

    @Nullable
    public Handler handler;

    /**
     * The guard that lets finish run only once. It is volatile so a write made on one thread is
     * seen by the others.
     */
    public volatile boolean finished;

    /**
     * Saved as-is by finish. It stays false unless set elsewhere.
     */
    public boolean jpegOk;

    /**
     * This callback is the one passed to openCamera, so device open, disconnect and error events
     * arrive through it on the probe thread.
     */
    @NonNull
    public final CameraStateCallbackRouter stateCallback = new CameraStateCallbackRouter(this, 2);
    @NonNull
    public final DeviceCallback deviceCallback = new DeviceCallback(this, 0);
    @NonNull
    public final ProbeSessionCallback captureCallback = new ProbeSessionCallback(this, 1);

    @NonNull
    public final ProbeCaptureCallback resultHandler = new ProbeCaptureCallback(this, 3);

    /**
     * Posted on the main handler with a 3000 ms delay by start; finish removes it so it cannot
     * fire after the probe has ended.
     */
    @NonNull
    public final ProbeTask timeoutTask = new ProbeTask(this, 5);

    /**
     * Logged as-is by onFirstFrame. It starts as "" until another writer fills it.
     */
    @Nullable
    public volatile String measuredFrame = "";

    public UltraWideProbe(Context context, LifecycleOwner settings, CameraCandidate candidate, CameraFacing probeKind, ProbeCallback resource) {
        this.context = context;
        this.settings = settings;
        this.candidate = candidate;
        this.probeKind = probeKind;
        this.resource = resource;
    }

    @NonNull
    public final CameraManager cameraManager() {
        // "camera" is the value of Context.CAMERA_SERVICE, so the cast to CameraManager holds.
        Object systemService = this.context.getSystemService("camera");
        return (CameraManager) systemService;
    }

    public final long elapsedSinceStart() {
        return SystemClock.elapsedRealtime() - this.startMillis;
    }

    // 主线程挂 3 秒超时，再起探测线程开始探测。
    public final void start() {
        // The timeout goes on the main handler, not the probe thread, so it can still fire if the
        // probe thread stalls.
        Handler handler = CameraProbe.mainHandler;
        handler.postDelayed(this.timeoutTask, 3000L);
        handler.post(new ProbeTask(this, 3));
        // thread and handler must be assigned before the task below is posted, because startProbe,
        // the delayed tasks and openCamera all read this.handler.
        HandlerThread handlerThread = new HandlerThread("MolaUwProbe");
        handlerThread.start();
        this.thread = handlerThread;
        this.handler = new Handler(handlerThread.getLooper());
        Handler handler2 = this.handler;
        handler2.post(new ProbeTask(this, 4));
    }

    // 填性能表、拉探测预览流，JPEG 探测只发生在一级信号后。
    public final void startProbe() throws CameraAccessException {
        String s;
        Size size;
        Size size2;
        // This first try block exists only for logging. Any failure in it is swallowed, and the
        // open attempt below still runs.
        this.stage = "读能力表";
        CameraFacing kind = this.probeKind;
        String id = this.candidate.id;
        try {
            CameraManager cameraManager = cameraManager();
            String str = this.candidate.id;
            CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(str);
            // Capability 0 is BACKWARD_COMPATIBLE. zK stays false when the array is missing.
            int[] iArr = (int[]) cameraCharacteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
            boolean zK = iArr != null ? ArraysKt.contains(iArr, 0) : false;
            // CONTROL_ZOOM_RATIO_RANGE exists only from API 30. On older versions a fixed label is
            // logged instead.
            if (Build.VERSION.SDK_INT >= 30) {
                Range range = (Range) cameraCharacteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
                s = range != null ? range.toString() : null;
            } else {
                s = "n/a(<R)";
            }
            Float f2 = (Float) cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
            Size size3 = (Size) null;
            // Format 256 is JPEG. The loop keeps the size with the largest area, and area is
            // computed in long so large sensors don't overflow int. A strict < keeps the first
            // size on ties. If the list is empty, size is null.
            Iterator it = outputSizes(256, str).iterator();
            if (it.hasNext()) {
                Object next = it.next();
                if (it.hasNext()) {
                    Size size4 = (Size) next;
                    long width = (long) size4.getWidth() * size4.getHeight();
                    do {
                        Object next2 = it.next();
                        Size size5 = (Size) next2;
                        long width2 = (long) size5.getWidth() * size5.getHeight();
                        if (width < width2) {
                            width = width2;
                            next = next2;
                        }
                    } while (it.hasNext());
                }
                size = (Size) next;
            } else {
                size = null;
            }
            // Format 35 is YUV_420_888. This is the same largest-area scan; an empty list leaves
            // size2 null through size3.
            List listOutputSizes = outputSizes(35, str);
            Iterator it2 = listOutputSizes.iterator();
            if (it2.hasNext()) {
                size2 = (Size) it2.next();
                if (it2.hasNext()) {
                    Size size6 = (Size) size2;
                    long width3 = (long) size6.getWidth() * size6.getHeight();
                    do {
                        Size size7 = (Size) it2.next();
                        long width4 = (long) size7.getWidth() * size7.getHeight();
                        if (width3 < width4) {
                            size2 = size7;
                            width3 = width4;
                        }
                    } while (it2.hasNext());
                }
            } else {
                size2 = size3;
            }
            float f3 = this.candidate.equivFocal;
            float f4 = this.candidate.mainFocal;
            // The zoom factor relative to the main camera. For example, an equivFocal of 13 with a
            // mainFocal of 26 gives 0.50×. A mainFocal of 0 or below falls back to 1.0 so there is
            // no division by zero.
            float f5 = f4 > 0.0f ? f3 / f4 : 1.0f;
            Object[] objArr = {Float.valueOf(f5)};
            Object objFormat = String.format("%.2f", Arrays.copyOf(objArr, objArr.length));
            Log.i("MolaCamera", "隐藏" + kind.label + "探测：开始 id=" + id + " 等效=" + f3 + "mm （主摄 " + f4 + "mm → " + objFormat + "×） 硬件档=" + cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) + " 兼容流=" + zK);
            int[] afModes = (int[]) cameraCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
            Range[] fpsRanges = (Range[]) cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            Log.i("MolaCamera", "隐藏" + kind.label + "探测：能力表 变焦=" + s + " 方向=" + cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) + " AF模式=" + (afModes != null ? ArraysKt.joinToString(afModes, ", ", "", "", -1, "...", null) : null) + " 最近对焦=" + f2 + "屈光度 最大JPEG=" + size + " 最大YUV=" + size2 + " AE补偿=" + cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE) + "/" + cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP) + " FPS档=" + (fpsRanges != null ? ArraysKt.joinToString(fpsRanges, ", ", "", "", -1, "...", null) : null) + " 有效区=" + cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) + " 传感器=" + cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE));
            // Warns when the id lacks BACKWARD_COMPATIBLE, because an ordinary stream failing on
            // such an id should not be read as a locked lens.
            if (!zK) {
                Log.w("MolaCamera", "隐藏" + kind.label + "探测：注意 id=" + str + " 不含 BACKWARD_COMPATIBLE → 这可能是深度/红外/辅助摄，配普通流失败属正常，别当成\"HAL 锁了" + kind.label + "\"");
            }
        } catch (Throwable th) {
            // 能力表只用于日志，读取失败不影响探测
        }
        String id2 = this.candidate.id;
        String str2 = id2;
        // Reads the YUV list again outside the try block, so this stage does not depend on the
        // logging code above succeeding.
        List listOutputSizes2 = outputSizes(35, id2);
        ArrayList arrayList = new ArrayList();
        Iterator it3 = listOutputSizes2.iterator();
        while (it3.hasNext()) {
            Object next3 = it3.next();
            Size size8 = (Size) next3;
            // Only sizes with a width from 1 to 1280 and a positive height can be the probe
            // stream. A small stream keeps the open test light.
            if (1 <= size8.getWidth() && size8.getWidth() < 1281 && size8.getHeight() > 0) {
                arrayList.add(next3);
            }
        }
        // Picks the minimum of the filtered sizes under the two Filter comparators. The result is
        // null only when no size passed the width filter.
        Size size9 = (Size) CollectionsKt.minWithOrNull(arrayList, ComparisonsKt.compareBy(new Filter(13), new Filter(14)));
        // Fallback when every width is above 1280: take the smallest area overall. For example,
        // from 4000x3000 (12,000,000) and 1920x1080 (2,073,600) it picks 1920x1080.
        if (size9 == null) {
            Iterator it4 = listOutputSizes2.iterator();
            if (it4.hasNext()) {
                Object next4 = it4.next();
                if (it4.hasNext()) {
                    Size size10 = (Size) next4;
                    long width5 = (long) size10.getWidth() * size10.getHeight();
                    do {
                        Object next5 = it4.next();
                        Size size11 = (Size) next5;
                        long width6 = (long) size11.getWidth() * size11.getHeight();
                        if (width5 > width6) {
                            next4 = next5;
                            width5 = width6;
                        }
                    } while (it4.hasNext());
                }
                size9 = (Size) next4;
            } else {
                size9 = null;
            }
            // If the camera reports no YUV sizes at all, 640x480 is used anyway.
            if (size9 == null) {
                size9 = new Size(640, 480);
            }
        }
        this.previewSize = size9;
        // Holds at most 2 YUV images. Its surface is the target of buildRequest and of both
        // sessions.
        this.yuvReader = ImageReader.newInstance(size9.getWidth(), this.previewSize.getHeight(), 35, 2);
        this.stage = "openCamera";
        String str3 = kind.label;
        Size size12 = this.previewSize;
        Log.i("MolaCamera", "隐藏" + str3 + "探测：openCamera(" + str2 + ") 已发起，探测流 YUV " + size12 + "（+" + elapsedSinceStart() + "ms）");
        Handler handler2 = this.handler;
        // A second timer is set at 1500 ms on the probe thread, separate from the 3000 ms
        // main-thread timeout. It is skipped if the handler is already gone.
        if (handler2 != null) {
            handler2.postDelayed(new ProbeTask(this, 6), 1500L);
        }
        // Callbacks from this call run on the probe thread. A CameraAccessException or other
        // exception thrown here leaves this method for the caller to handle.
        cameraManager().openCamera(str2, this.stateCallback, this.handler);
    }

    // 把打开失败归类：仅 IllegalArgumentException 算有结论，其余下次重探。
    @NonNull
    public static ProbeResult classifyFailure(@NonNull Throwable t) {
        // This is the only branch that passes true as the second ProbeResult argument. Every other
        // outcome below uses false there, so its result is not saved.
        if (t instanceof IllegalArgumentException) {
            return new ProbeResult(false, true, "openCamera 抛 IllegalArgumentException（该 id 对第三方不可 open）", false);
        }
        if (t instanceof SecurityException) {
            return new ProbeResult(false, false, "SecurityException（相机权限缺失）", false);
        }
        // Any exception type not matched above becomes a non-conclusive result, with its simple
        // class name and message kept in the reason text.
        if (!(t instanceof CameraAccessException)) {
            return new ProbeResult(false, false, t.getClass().getSimpleName() + ":" + t.getMessage() + "（未归类，保守判为干扰）", false);
        }
        CameraAccessException cameraAccessException = (CameraAccessException) t;
        // Reason 1 is CAMERA_DISABLED, 4 is CAMERA_IN_USE and 5 is MAX_CAMERAS_IN_USE. Any other
        // code, such as 2 (disconnected) or 3 (error), gets the generic message with the number.
        int reason = cameraAccessException.getReason();
        if (reason == 1) {
            return new ProbeResult(false, false, "CAMERA_DISABLED（设备策略/隐私开关）", false);
        }
        if (reason == 4) {
            return new ProbeResult(false, false, "CAMERA_IN_USE（别的 App 占用？）", false);
        }
        if (reason != 5) {
            return new ProbeResult(false, false, "CameraAccessException reason=" + cameraAccessException.getReason() + "（HAL 临时故障？）", false);
        }
        return new ProbeResult(false, false, "MAX_CAMERAS_IN_USE", false);
    }

    // 收尾：只执行一次；有结论时落盘，随后释放相机资源并通知回调。
    public final void finish(@NonNull ProbeResult result) {
        if (this.finished) {
            return;
        }
        // The flag is set before any cleanup, so a re-entrant or late call returns at once and
        // does not save or release twice.
        this.finished = true;
        try {
            // Stops the 3-second timeout from firing after the probe has already ended.
            CameraProbe.mainHandler.removeCallbacks(this.timeoutTask);
        } catch (Throwable unused) {
        }
        Handler handler = CameraProbe.mainHandler;
        handler.post(new ProbeTask(this, 2));
        // Only conclusive results touch preferences. Non-conclusive ones are just logged, so the
        // next cold start probes again.
        if (result.conclusive) {
            // 失败次数不足时只记数，跳过落盘
            persist:
            try {
                CameraPrefs cameraPrefsB = CameraPrefs.Companion.getInstance(this.context);
                SharedPreferences sharedPreferences = cameraPrefsB.prefs;
                // The UW kind writes the plain key names and every other kind writes the "tele_"
                // names. Both sets are built through hiddenUwKey.
                boolean z2 = this.probeKind == CameraFacing.UW;
                String str2 = result.reason;
                boolean z3 = result.usable;
                // A countable failure increments the per-kind fail counter first. On the first one
                // (i = 1), the labelled break leaves the try block and skips saving; on the second
                // (i = 2) the result is saved.
                if (!z3 && result.countable) {
                    int i = sharedPreferences.getInt(z2 ? cameraPrefsB.hiddenUwKey("fail_count") : cameraPrefsB.hiddenUwKey("tele_fail_count"), 0) + 1;
                    if (z2) {
                        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                        editorEdit.putInt(cameraPrefsB.hiddenUwKey("fail_count"), i).apply();
                    } else {
                        SharedPreferences.Editor editorEdit2 = sharedPreferences.edit();
                        editorEdit2.putInt(cameraPrefsB.hiddenUwKey("tele_fail_count"), i).apply();
                    }
                    if (i < 2) {
                        Log.i("MolaCamera", "✗ 隐藏" + this.probeKind.label + "探测结论：【不可用】id=" + this.candidate.id + " —— " + str2 + "，第 " + i + " 次；连续 2 次才落盘，本次仅记数");
                        break persist;
                    }
                }
                Size size = this.jpegSize;
                // Formats the JPEG size as, for example, "4000x3000", or as "" when the second
                // level never picked a size.
                String strValueOf = size != null ? String.valueOf(size.getWidth()) + "x" + size.getHeight() : "";
                if (z2) {
                    SharedPreferences.Editor editorEdit3 = sharedPreferences.edit();
                    editorEdit3.putBoolean(cameraPrefsB.hiddenUwKey("probed"), true).apply();
                    SharedPreferences.Editor editorEdit4 = sharedPreferences.edit();
                    editorEdit4.putBoolean(cameraPrefsB.hiddenUwKey("usable"), z3).apply();
                    SharedPreferences.Editor editorEdit5 = sharedPreferences.edit();
                    editorEdit5.putString(cameraPrefsB.hiddenUwKey("id"), this.candidate.id).apply();
                    SharedPreferences.Editor editorEdit6 = sharedPreferences.edit();
                    editorEdit6.putFloat(cameraPrefsB.hiddenUwKey("equiv_focal"), this.candidate.equivFocal).apply();
                    SharedPreferences.Editor editorEdit7 = sharedPreferences.edit();
                    // The cast to int keeps -1 when no first frame was recorded.
                    editorEdit7.putInt(cameraPrefsB.hiddenUwKey("first_frame_ms"), (int) this.firstFrameMillis).apply();
                    SharedPreferences.Editor editorEdit8 = sharedPreferences.edit();
                    editorEdit8.putBoolean(cameraPrefsB.hiddenUwKey("jpeg_ok"), this.jpegOk).apply();
                    SharedPreferences.Editor editorEdit9 = sharedPreferences.edit();
                    editorEdit9.putString(cameraPrefsB.hiddenUwKey("jpeg_size"), strValueOf).apply();
                    SharedPreferences.Editor editorEdit10 = sharedPreferences.edit();
                    // The failure reason is stored only for unusable results. A usable result
                    // clears it to "".
                    editorEdit10.putString(cameraPrefsB.hiddenUwKey("fail_reason"), z3 ? "" : str2).apply();
                } else {
                    SharedPreferences.Editor editorEdit11 = sharedPreferences.edit();
                    editorEdit11.putBoolean(cameraPrefsB.hiddenUwKey("tele_probed"), true).apply();
                    SharedPreferences.Editor editorEdit12 = sharedPreferences.edit();
                    editorEdit12.putBoolean(cameraPrefsB.hiddenUwKey("tele_usable"), z3).apply();
                    SharedPreferences.Editor editorEdit13 = sharedPreferences.edit();
                    editorEdit13.putString(cameraPrefsB.hiddenUwKey("tele_id"), this.candidate.id).apply();
                    SharedPreferences.Editor editorEdit14 = sharedPreferences.edit();
                    editorEdit14.putFloat(cameraPrefsB.hiddenUwKey("tele_equiv_focal"), this.candidate.equivFocal).apply();
                    SharedPreferences.Editor editorEdit15 = sharedPreferences.edit();
                    editorEdit15.putInt(cameraPrefsB.hiddenUwKey("tele_first_frame_ms"), (int) this.firstFrameMillis).apply();
                    SharedPreferences.Editor editorEdit16 = sharedPreferences.edit();
                    editorEdit16.putBoolean(cameraPrefsB.hiddenUwKey("tele_jpeg_ok"), this.jpegOk).apply();
                    SharedPreferences.Editor editorEdit17 = sharedPreferences.edit();
                    editorEdit17.putString(cameraPrefsB.hiddenUwKey("tele_jpeg_size"), strValueOf).apply();
                    SharedPreferences.Editor editorEdit18 = sharedPreferences.edit();
                    editorEdit18.putString(cameraPrefsB.hiddenUwKey("tele_fail_reason"), z3 ? "" : str2).apply();
                }
                if (z3) {
                    Log.i("MolaCamera", "隐藏" + this.probeKind.label + "探测：已落盘（可用=true id=" + this.candidate.id + "），本机型本版本不再探；设备即将关闭 +" + elapsedSinceStart() + "ms，随后交还 CameraX");
                } else {
                    Log.i("MolaCamera", "✗ 隐藏" + this.probeKind.label + "探测结论：【不可用】id=" + this.candidate.id + " —— " + str2 + "（+" + elapsedSinceStart() + "ms），已落盘");
                }
            } catch (Throwable th2) {
            }
        } else {
            // Nothing is saved here, but the resources below are still released.
            Log.w("MolaCamera", "隐藏" + this.probeKind.label + "探测：【无结论·不落盘】" + result.reason + "（+" + elapsedSinceStart() + "ms）→ 下次冷启动再探");
        }
        // Each release step has its own try, so a failure in one step does not stop the later
        // ones. Repeating requests stop before the session closes.
        try {
            CameraCaptureSession cameraCaptureSession = this.captureSession;
            if (cameraCaptureSession != null) {
                cameraCaptureSession.stopRepeating();
            }
        } catch (Throwable unused) {
        }
        try {
            CameraCaptureSession cameraCaptureSession2 = this.captureSession;
            if (cameraCaptureSession2 != null) {
                cameraCaptureSession2.close();
            }
        } catch (Throwable unused2) {
        }
        try {
            CameraDevice cameraDevice = this.cameraDevice;
            if (cameraDevice != null) {
                cameraDevice.close();
            }
        } catch (Throwable unused3) {
        }
        // The readers close only after the session and device that target their surfaces.
        try {
            ImageReader imageReader = this.yuvReader;
            if (imageReader != null) {
                imageReader.close();
            }
        } catch (Throwable unused4) {
        }
        try {
            ImageReader imageReader2 = this.jpegReader;
            if (imageReader2 != null) {
                imageReader2.close();
            }
        } catch (Throwable unused5) {
        }
        // Nulling the fields lets any later read of them see that the probe has ended.
        this.captureSession = null;
        this.cameraDevice = null;
        this.yuvReader = null;
        this.jpegReader = null;
        // The thread reference is taken and cleared first. quitSafely then lets tasks already due
        // still run before the looper stops.
        HandlerThread thread = this.thread;
        this.thread = null;
        this.handler = null;
        if (thread != null) {
            try {
                thread.quitSafely();
            } catch (Throwable unused6) {
            }
        }
        // Clears the shared cached probe so that a new probe can be created.
        CameraProbe.cachedProbe = null;
        // The owner is notified last, once every camera object has been released.
        this.resource.release();
    }

    // 取某格式的全部输出尺寸，读不到时返回空列表。
    @NonNull
    public final List outputSizes(int format, @NonNull String str) {
        // A missing configuration map, a null size array or any exception all give an empty list,
        // so callers only need to check whether it is empty.
        List listEmptyList = Collections.emptyList();
        List list;
        try {
            StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) cameraManager().getCameraCharacteristics(str).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Size[] outputSizes = streamConfigurationMap != null ? streamConfigurationMap.getOutputSizes(format) : null;
            list = outputSizes != null ? ArraysKt.toList(outputSizes) : null;
        } catch (Throwable th) {
            list = null;
        }
        return list == null ? listEmptyList : list;
    }

    // 探测预览请求：自动曝光，优先连续对焦。
    public static final CaptureRequest buildRequest(UltraWideProbe ultraWideProbe) throws CameraAccessException {
        // Template 1 is TEMPLATE_PREVIEW. Callers must have cameraDevice and yuvReader set, since
        // neither is null-checked here.
        CaptureRequest.Builder builderCreateCaptureRequest = ultraWideProbe.cameraDevice.createCaptureRequest(1);
        ImageReader imageReader = ultraWideProbe.yuvReader;
        builderCreateCaptureRequest.addTarget(imageReader.getSurface());
        // AE mode 1 is CONTROL_AE_MODE_ON, meaning auto-exposure without flash control.
        builderCreateCaptureRequest.set(CaptureRequest.CONTROL_AE_MODE, 1);
        int[] iArr = null;
        try {
            iArr = (int[]) ultraWideProbe.cameraManager().getCameraCharacteristics(ultraWideProbe.candidate.id).get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        } catch (Throwable th) {
            // 读不到 AF 模式时按无 AF 处理
        }
        // 0 is AF OFF and is used when the AF list is missing, empty or unreadable.
        int i = 0;
        if (iArr != null && iArr.length != 0) {
            // Uses CONTINUOUS_PICTURE (4) if it is offered. Otherwise it takes the first listed
            // mode, so [1, 2] gives 1 (AUTO).
            i = ArraysKt.contains(iArr, 4) ? 4 : iArr[0];
        }
        builderCreateCaptureRequest.set(CaptureRequest.CONTROL_AF_MODE, Integer.valueOf(i));
        CaptureRequest captureRequestBuild = builderCreateCaptureRequest.build();
        return captureRequestBuild;
    }

    // 首帧到达：记下一级结论，再尝试 YUV+JPEG 双流的二级探测。
    public static final void onFirstFrame(UltraWideProbe ultraWideProbe, int i, int i2) {
        // i and i2 are the width and height of the first frame. The breakdown subtracts the
        // earlier timestamp from each later one, so unset -1 values skew it.
        Log.i("MolaCamera", "★ 隐藏" + ultraWideProbe.probeKind.label + "探测结论：【可用】id=" + ultraWideProbe.candidate.id + " 首帧 +" + ultraWideProbe.firstFrameMillis + "ms（open " + ultraWideProbe.openMillis + " + 配置 " + (ultraWideProbe.configMillis - ultraWideProbe.openMillis) + " + 首帧 " + (ultraWideProbe.firstFrameMillis - ultraWideProbe.configMillis) + "）帧=" + i + "x" + i2);
        StringBuilder sb = new StringBuilder("隐藏");
        sb.append(ultraWideProbe.probeKind.label);
        sb.append("探测：首帧实测 ");
        sb.append(ultraWideProbe.measuredFrame);
        sb.append(" → 等效 ");
        CameraCandidate cameraCandidate = ultraWideProbe.candidate;
        float f = cameraCandidate.equivFocal;
        float f2 = cameraCandidate.mainFocal;
        // The same ratio as in startProbe: equivFocal over mainFocal, or 1.0 when mainFocal is 0
        // or below.
        Object[] objArr = {Float.valueOf(f2 > 0.0f ? f / f2 : 1.0f)};
        String str = "×（" + f + "/" + f2 + " 主摄）";
        Object objFormat = String.format("%.2f", Arrays.copyOf(objArr, objArr.length));
        sb.append(objFormat);
        sb.append(str);
        sb.append(" ⚠️ 若上面的焦距≈主摄物理焦距，说明 HAL 拿主摄裁了一张糊弄我们，不是真");
        sb.append(ultraWideProbe.probeKind.label);
        Log.i("MolaCamera", sb.toString());
        ultraWideProbe.stage = "二级双流";
        CameraDevice cameraDevice = ultraWideProbe.cameraDevice;
        // Without a device the second level cannot run. The first-level result is reported as it
        // stands.
        if (cameraDevice == null) {
            ultraWideProbe.finish(new ProbeResult(true, true, "首帧到达", false));
            return;
        }
        try {
            // Takes the largest JPEG size by long area. If there are none, finish is called with
            // the first-level verdict and the dual-stream step is skipped.
            List listOutputSizes = ultraWideProbe.outputSizes(256, ultraWideProbe.candidate.id);
            Iterator it = listOutputSizes.iterator();
            Object next = null;
            if (it.hasNext()) {
                next = it.next();
                if (it.hasNext()) {
                    Size size = (Size) next;
                    long width = (long) size.getWidth() * size.getHeight();
                    do {
                        Object next2 = it.next();
                        Size size2 = (Size) next2;
                        long width2 = (long) size2.getWidth() * size2.getHeight();
                        if (width < width2) {
                            next = next2;
                            width = width2;
                        }
                    } while (it.hasNext());
                }
            }
            Size size3 = (Size) next;
            if (size3 == null) {
                ultraWideProbe.finish(new ProbeResult(true, true, "首帧到达（无 JPEG 档，跳过二级）", false));
                return;
            }
            ultraWideProbe.jpegSize = size3;
            // The preview session has to be stopped and closed before a new session is created on
            // the same device. Errors here are ignored.
            try {
                CameraCaptureSession cameraCaptureSession = ultraWideProbe.captureSession;
                if (cameraCaptureSession != null) {
                    cameraCaptureSession.stopRepeating();
                }
            } catch (Throwable unused) {
            }
            try {
                CameraCaptureSession cameraCaptureSession2 = ultraWideProbe.captureSession;
                if (cameraCaptureSession2 != null) {
                    cameraCaptureSession2.close();
                }
            } catch (Throwable unused2) {
            }
            ultraWideProbe.captureSession = null;
            // Holds at most 1 JPEG image, at the largest size.
            ultraWideProbe.jpegReader = ImageReader.newInstance(size3.getWidth(), size3.getHeight(), 256, 1);
            ImageReader imageReader = ultraWideProbe.yuvReader;
            Surface surface = imageReader.getSurface();
            ImageReader imageReader2 = ultraWideProbe.jpegReader;
            // The second session carries both the YUV and the JPEG surface. Its callback receives
            // the chosen JPEG size.
            cameraDevice.createCaptureSession(CollectionsKt.listOf(new Surface[]{surface, imageReader2.getSurface()}), new ProbeSessionCallback(ultraWideProbe, size3), ultraWideProbe.handler);
            Handler handler = ultraWideProbe.handler;
            if (handler != null) {
                // Arms a 1200 ms task on the probe thread for the second level. It is skipped if
                // the handler is already gone.
                handler.postDelayed(new ProbeTask(ultraWideProbe, 1), 1200L);
            }
        } catch (Throwable th) {
            Log.i("MolaCamera", "隐藏" + ultraWideProbe.probeKind.label + "探测：二级异常 " + th.getClass().getSimpleName() + " —— 不影响一级结论");
            ultraWideProbe.finish(new ProbeResult(true, true, "首帧到达（二级异常）", false));
        }
    }
}
