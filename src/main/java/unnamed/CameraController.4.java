/*
 * Runs the camera session: it records video into the shared media store with storage, size and
 * duration limits, takes still photos that can carry a short clip recorded at the same time,
 * converts the live zoom ratio into the factor shown to the user, flips lenses, and shuts down the
 * independent raw engine. Shared state lives in public fields and StateFlow objects, which this
 * code updates and other code reads. A recording runs through startRecording, then a progress tick
 * and a timeout task on mainHandler, then stopRecording, which cancels both tasks. Leaving the
 * ultra-wide tier calls releaseIndependentSession first and rebinds afterward through a callback
 * backed by a delayed post.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.RectF;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Controls the camera: start and stop of video recording, zoom and exposure handling,
// camera switching and photo capture.
public final class CameraController {

    /**
     * Cleared to null when the clip recorded alongside a photo fails to start in takePhoto.
     */
    public volatile PendingCapture pendingSession;
    public float maxZoomRatio;
    public long recordStartMillis;
    public int burstCount;
    /**
     * Backstop task posted 603 s after a recording starts; stopRecording removes it and nulls this
     * field.
     */
    public DelayedPostTask recordTimeoutTask;
    public boolean highlightPending;
    public int brightFrameCount;
    /**
     * Progress tick on mainHandler; startRecording removes any old one before posting a new one,
     * so only one tick loop runs.
     */
    public DrawTask progressTask;
    public long lastEvSyncMillis;
    public boolean aeLocked;
    public boolean hdrEnabled;
    public int errorCount;
    public int lowLightOffCount;
    public FocusTarget focusTarget;
    public int frameCount;
    public long lastFrameMillis;
    public volatile Function1 stillProcessor;
    public boolean zoomState;
    public long lastSwitchTime;
    public boolean exposureSettled;
    public int evIndex;
    public Float lastTargetRatio;
    public volatile long captureStartMillis;
    public TaskDispatcher locationSupplier;
    public ProcessorFactory processorFactory;
    public boolean conflictState;
    public StyleProcessorFactory styleProcessorFactory;
    public int pendingCaptures;
    public boolean microFocusActive;
    public boolean aeLockEnabled;
    public boolean audioEnabled;
    public volatile long lastFrameTimestamp;
    /**
     * Guards exitUltraWide so repeated exit calls do nothing, and selects the ultra-wide base
     * ratio in computeDisplayZoom.
     */
    public volatile boolean ultraWideActive;
    public volatile long lastAnalysisTimestamp;
    public int retryCount;
    public float aeCompensation;
    public int previewWidth;
    public int previewHeight;
    public boolean minZoomReached;
    public CameraProvider cameraBinding;
    public long lastFocusMillis;
    public CameraInfo boundCamera;
    public volatile boolean hasRawEngine;
    public ImageCapture imageCapture;
    public int captureSerial;
    public CameraUseCase useCase;
    /**
     * Raw engine, or null when none is running; releaseIndependentSession reads it into a local
     * before clearing the controller.
     */
    public RawCameraEngine cameraSession;
    public boolean cpuForced;
    /**
     * Bound video use case; startRecording and the clip in takePhoto both take their recorder
     * output from it, and null means recording is not possible.
     */
    public CaptureConfig boundSession;
    public boolean stabilizationEnabled;
    public volatile androidx.camera.extensions.a extensions;
    public volatile boolean liveCaptureRunning;
    public int displayRotation;
    public float evStep2;
    public int cameraMode;
    public Range evRange2;
    public int exposureFrameCount;
    public volatile boolean released;
    /**
     * Non-null while a recording exists, which makes a second startRecording return at once.
     */
    public volatile RecordingSession activeRecording;
    public final Context appContext;
    public final Handler mainHandler;
    public final LazyValue bitmapHolder;
    public final LazyValue processorLazy;
    public final LazyValue analyzerLazy;
    /**
     * Queue for the post-processing submitted by enqueueLiveUpgrade; after shutdown, execute
     * throws RejectedExecutionException.
     */
    public final ExecutorService cameraExecutor2;
    public final ExecutorService executor;
    public final StateFlow lensLockState;
    public final StateFlow zoomRatioLive;
    public final StateFlow backCameraState;
    public final StateFlow exposureRangeFlow;
    public final StateFlow zoomScaleState;
    public final int previewFrameLimit;
    public final long minIntervalMs;
    public final long maxIntervalMs;
    public float zoomAnchor;
    public float scaleAnchor;
    public final StateFlow lowLightState;
    public final StateFlow nightMode;
    public final StateFlow closeupHdrState;
    public final StateFlow flipState;
    public float scaleFactor;
    public int frameRate;
    public final StateFlow rebindStateFlag;
    public final StateFlow recordingState;
    public final boolean audioRequested;
    public int videoWidth;
    public int videoHeight;
    public final StateFlow isRecordingLive;
    public final StateFlow elapsedState;
    public final StateFlow captureEventState;
    public final StateFlow previewEventState;
    /**
     * Part of the raw preference keys, so each app version starts with fresh keys.
     */
    public final int appVersionCode;

    /** 退出超广角档，释放独立相机后重绑 CameraX */
    public final void exitUltraWide(final float targetRatio) {
        // Returns at once unless ultra-wide is active, so duplicate exit requests cause no second
        // release or rebind.
        if (!ultraWideActive) return;
        Log.i("MolaCamera", "超广角档：退出 → 目标 "
            + String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(targetRatio)}, 1))
            + "×，释放独立相机后重绑 CameraX");
        // Cleared before the release so computeDisplayZoom stops using the ultra-wide base while
        // the rebind is pending.
        ultraWideActive = false;
        recordingState.updateState(null, Boolean.FALSE);
        captureBitmap(true);
        // Kept so the requested ratio can be applied once CameraX is bound again.
        lastTargetRatio = targetRatio;
        zoomScaleState.updateState(null, Float.valueOf(1.0f));
        // The same rebind task, sharing one FlagHolder and the captureSerial value at exit time,
        // goes both to the release callback and to an 800 ms delayed post on mainHandler.
        final FlagHolder flag = new FlagHolder(0);
        final DelayedRebind rebindTask = new DelayedRebind(flag, captureSerial, this, 1);
        releaseIndependentSession(new ActionCallback(2, this, rebindTask));
        mainHandler.postDelayed(rebindTask, 800L);
    }

    /**
     * Every refusal or failure calls onError with a user-facing message and returns. Missing
     * binding, output creation failure and start failure also send a crash report built with
     * describeState(). On success it records the start time, resets the elapsed time to 0, and
     * starts the tick and timeout tasks.
     */
    public final void startRecording(final Function1 onStarted, final Function1 onError) {
        if (activeRecording != null) return; // 重入保护
        final CaptureConfig session = boundSession;
        if (session == null) {
            try {
                CrashReporter.reportException(appContext, "video_not_ready",
                    "点录制但 videoCapture 为空（界面显示可录、实际没绑上录像流）".concat(describeState()), null);
            } catch (Throwable unused) {}
            onError.invoke("录像未就绪");
            return;
        }
        // 可用存储空间检查：不足则不开始录制
        long availBytes;
        // On API 26 and later the allocatable bytes of the primary external volume are used; older
        // versions multiply available blocks by block size.
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                StorageManager sm = (StorageManager) appContext.getSystemService(StorageManager.class);
                UUID uuid = sm.getUuidForPath(Environment.getExternalStorageDirectory());
                availBytes = sm.getAllocatableBytes(uuid);
            } else {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                StatFs stat = new StatFs(path);
                availBytes = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
            }
        } catch (Exception e) {
            Log.w("MolaCamera", "读取可用空间失败，按充足处理", e);
            // Long.MAX_VALUE works as a marker for "unknown": it passes the space check, skips the
            // file size cap, and is logged as -1 MB.
            availBytes = Long.MAX_VALUE;
        }
        // The threshold is 300 MB, so for example 250 MB free refuses the recording before any
        // media store entry is built.
        if (availBytes < 300L * 1024 * 1024) { // < 300MB
            onError.invoke("存储空间不足，无法开始录制");
            return;
        }

        // 输出到公共媒体库（Movies/Mola）；时长上限 10 分钟，大小上限为剩余空间减去 80MB
        MediaStoreOutput options;
        try {
            String name = "Mola_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4";
            String subDir = Environment.DIRECTORY_MOVIES + "/Mola";
            ContentValues values = new ContentValues();
            values.put("_display_name", name);
            values.put("mime_type", "video/mp4");
            // API 29 and later place the file with relative_path; older versions need an absolute
            // _data path, so the directory is created first.
            if (Build.VERSION.SDK_INT >= 29) {
                values.put("relative_path", subDir);
            } else {
                @SuppressWarnings("deprecation") File dir = new File(Environment.getExternalStorageDirectory(), subDir);
                dir.mkdirs();
                values.put("_data", new File(dir, name).getAbsolutePath());
            }
            ContentResolver resolver = appContext.getContentResolver();
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            VideoCaptureBuilder opts = new VideoCaptureBuilder(resolver);
            CameraOverlays builder = (CameraOverlays) opts.outputBuilder;
            ((MediaStoreOutputSpec) opts.mediaStoreConfig).contentValues = values;
            builder.setDurationLimitMillis(600_000L); // 10 分钟
            // Keeps 80 MB in reserve: with 1,000 MB free the cap is 920 MB. When space is unknown
            // no cap is set.
            long cap = availBytes - 80L * 1024 * 1024; // 预留 80MB
            if (cap > 0 && availBytes != Long.MAX_VALUE) {
                Checks.checkArgument(cap >= 0L, "The specified file size limit can't be negative.");
                builder.setFileSizeLimit(cap);
            }
            options = opts.buildMediaStoreOptions();
        } catch (Exception e) {
            Log.e("MolaCamera", "构建视频输出失败", e);
            options = null;
        }
        if (options == null) {
            try {
                CrashReporter.reportException(appContext, "video_output_create_failed",
                    "创建视频 MediaStore 条目失败".concat(describeState()), null);
            } catch (Throwable unused2) {}
            onError.invoke("无法创建视频文件");
            return;
        }

        // 视频帧率：优先用录制帧率，未知时落回选档帧率
        Integer recordingFps = (Integer) CameraSizeUtil.recordingFps.getValue();
        int targetFps;
        if (recordingFps != null) {
            targetFps = recordingFps;
        } else {
            targetFps = this.videoHeight;
        }
        // The fps range is set on the bound camera before the recording starts, and reset with
        // null if start throws.
        CameraInfo ci = boundCamera;
        if (ci != null) {
            applyFpsRange(ci, Integer.valueOf(targetFps));
        }

        VideoRecorder recorder = (VideoRecorder) session.getOutput();
        PendingRecording pending = new PendingRecording(appContext, recorder, options);
        // Audio is enabled only when requested and the permission check returns 0, the granted
        // value. If enabling fails, the failure is wrapped and logged, and recording goes on
        // without sound.
        if (audioRequested
                && MediaUtils2.checkPermission(appContext, "android.permission.RECORD_AUDIO") == 0) {
            Object result;
            try {
                PendingRecording.enableAudio(pending);
                result = pending;
            } catch (Throwable th) {
                result = new Failure(th);
            }
            Throwable e2 = Result.exceptionOrNull(result);
            if (e2 != null) {
                Log.w("MolaCamera", "录音开启失败，录无声", e2);
            }
        }
        RecordingSession recording;
        try {
            Executor mainExecutor = MediaUtils2.getMainExecutor(appContext);
            // Recording events go to ValueConsumer on the main executor, which receives onStarted
            // and onError.
            recording = pending.start(mainExecutor, new ValueConsumer(this, onStarted, onError, 1));
        } catch (Exception e3) {
            Log.w("MolaCamera", "开始录制失败", e3);
            try {
                CrashReporter.reportException(appContext, "video_start_exception",
                    "Recording.start 抛异常".concat(describeState()), e3);
            } catch (Throwable unused3) {}
            CameraInfo ci2 = boundCamera;
            if (ci2 != null) {
                applyFpsRange(ci2, null); // 录制没起来，恢复帧率
            }
            onError.invoke("无法开始录制");
            return;
        }
        // Set only after start succeeds, so every failure path above leaves the re-entry guard
        // open for another attempt.
        activeRecording = recording;
        recordStartMillis = SystemClock.elapsedRealtime();
        isRecordingLive.updateState(null, Boolean.TRUE);
        elapsedState.updateState(null, Long.valueOf(0L));
        // 进度 tick
        DrawTask drawTask = this.progressTask;
        if (drawTask != null) mainHandler.removeCallbacks(drawTask);
        DrawTask task = new DrawTask(this, 13);
        progressTask = task;
        mainHandler.post(task);
        // 录满上限兜底封口
        DelayedPostTask timeoutTask = new DelayedPostTask(this, 15);
        // 603,000 ms is the 600,000 ms output duration limit plus 3 s; stopRecording removes this
        // task when recording ends sooner.
        mainHandler.postDelayed(timeoutTask, 603000L); // 10 分钟 + 3 秒
        recordTimeoutTask = timeoutTask;
        Log.i("MolaCamera", "开始录制（可用空间="
            + (availBytes == Long.MAX_VALUE ? -1L : availBytes / 1024 / 1024) + "MB）");
        // Same value as in the log above: megabytes rounded down, or -1 when space is unknown.
        long freeMb = availBytes != Long.MAX_VALUE ? availBytes / 1024 / 1024 : -1L;
        boolean z = audioRequested;
        String format = String.format("%.2f", Arrays.copyOf(new Object[]{zoomRatioLive.getValue()}, 1));
        StringBuilder sb = new StringBuilder("开始录制 空间=");
        sb.append(freeMb);
        sb.append("MB 音频=");
        sb.append(z);
        sb.append(" 变焦=");
        sb.append(format);
        sb.append("× 规格=");
        sb.append(this.videoWidth);
        sb.append("p/");
        sb.append(targetFps);
        sb.append("fps（选档 ");
        sb.append(this.videoHeight);
        sb.append("fps）实际=");
        // Typed as Object so a text placeholder can stand in when the recording size is not yet
        // known.
        Object size = (Size) CameraSizeUtil.recordingSize.getValue();
        if (size == null) size = "未知";
        sb.append(size);
        sb.append(" 父流=");
        String g = getPreviewRenderer().describeParentStream();
        if (g == null) g = "无";
        sb.append(g);
        CrashReporter.addBreadcrumb(sb.toString());
    }

    /**
     * Divides the live zoom ratio by the base ratio of the active path and by the scale factor,
     * then clamps the result to [1, 20]. The base is the focus target's zoom in zoomState, the
     * exposureRangeFlow value in ultra-wide or raw-engine mode, and 1 otherwise. Example: ratio
     * 2.0, base 0.5, scale 1.0 gives 4.0; ratio 30, base 1, scale 1 clamps to 20.
     */
    public final float computeDisplayZoom() {
        float base;
        if (zoomState) {
            FocusTarget target = this.focusTarget;
            base = target != null ? target.zoomRatio : 1.0f;
        } else if (ultraWideActive) {
            base = ((Number) exposureRangeFlow.getValue()).floatValue();
        } else if (hasRawEngine) {
            base = ((Number) exposureRangeFlow.getValue()).floatValue();
        } else {
            base = 1.0f;
        }
        float ratio = ((Number) zoomRatioLive.getValue()).floatValue();
        Object scaleValue = zoomScaleState.getValue();
        float scale = ((Number) scaleValue).floatValue();
        // The scale is used only if finite and at least 1; NaN fails both tests, so values like
        // 0.5 or NaN fall back to a divisor of 1.
        Float f = (Float) (!(Math.abs(scale) <= Float.MAX_VALUE) || !(scale >= 1.0f) ? null : scaleValue);
        float divisor = f != null ? f.floatValue() : 1.0f;
        // Non-finite values, or a ratio or base of 0.05 or less, return 1.0 so a zero base can
        // never blow up the division.
        if (Math.abs(ratio) <= Float.MAX_VALUE && Math.abs(base) <= Float.MAX_VALUE && !(ratio <= 0.05f)
                && !(base <= 0.05f)) {
            return CodecUtils.coerceInFloat(ratio / base / divisor, 1.0f, 20.0f);
        }
        return 1.0f;
    }

    /**
     * Resets all per-session counters, flags and UI flows of the raw path, then hands afterRelease
     * to the engine's shutdown. When no engine exists, afterRelease runs right away on the calling
     * thread. The engine is read into a local first because setSessionController(null) comes next.
     */
    public final void releaseIndependentSession(final Function0 afterRelease) {
        final RawCameraEngine session = this.cameraSession;
        setSessionController(null);
        flipState.updateState(null, Boolean.FALSE);
        exposureFrameCount = 0;
        exposureSettled = false;
        closeupHdrState.updateState(null, Boolean.FALSE);
        lowLightState.updateState(null, Boolean.FALSE);
        burstCount = 0;
        brightFrameCount = 0;
        lastEvSyncMillis = 0L;
        frameCount = 0;
        lastSwitchTime = 0L;
        highlightPending = false;
        hdrEnabled = false;
        evIndex = 0;
        aeLocked = false;
        // Frame rate goes back to 30 so the next session starts from that value.
        frameRate = 30;
        errorCount = 0;
        lowLightOffCount = 0;
        lastFrameMillis = 0L;
        // Clamping 0 into [0, 2] gives 0. The shared light level and its version counter change
        // only when the stored level differs by 0.001 or more, so readers watching the version see
        // only real changes.
        float level = CodecUtils.coerceInFloat(0.0f, 0.0f, 2.0f);
        if (!(Math.abs(level - PhotoEnhancer.lightLevel) < 0.001f)) {
            PhotoEnhancer.lightLevel = level;
            PhotoEnhancer.lightLevelVersion++;
        }
        aeLockEnabled = false;
        zoomScaleState.updateState(null, Float.valueOf(1.0f));
        if (session != null) {
            // Returns here because the engine now owns the callback; running it below as well
            // would call it twice.
            session.shutdown(afterRelease);
            return;
        }
        if (afterRelease != null) afterRelease.invoke();
    }

    public final StateFlow getPreviewEventState() {
        return previewEventState;
    }

    /**
     * Calling it with no recording does nothing. Both the timeout and the progress tick are
     * removed before close, so neither fires after the user stops.
     */
    public final void stopRecording() {
        final RecordingSession session = activeRecording;
        if (session == null) return; // 幂等
        DelayedPostTask timeoutTask = this.recordTimeoutTask;
        if (timeoutTask != null) mainHandler.removeCallbacks(timeoutTask);
        recordTimeoutTask = null;
        DrawTask drawTask = this.progressTask;
        if (drawTask != null) mainHandler.removeCallbacks(drawTask);
        progressTask = null;
        isRecordingLive.updateState(null, Boolean.FALSE);
        // Close errors are ignored; the live flag is already false at this point.
        try {
            session.close();
        } catch (Throwable unused) {}
    }

    public final StateFlow getCaptureEventState() {
        return captureEventState;
    }

    /**
     * Returns true once postProcess is queued, wrapped in FallbackTask. It returns false when the
     * executor rejects the task, so the caller keeps the ordinary photo.
     */
    public final boolean enqueueLiveUpgrade(final Function0 postProcess) {
        try {
            cameraExecutor2.execute(new FallbackTask(postProcess, 6));
            return true;
        } catch (RejectedExecutionException e) { // 相机已释放，本张保持普通照片
            try {
                CrashReporter.addBreadcrumb("实况升级队列已关闭（相机已释放）→ 本张保持普通照片");
            } catch (Throwable unused2) {}
            Log.w("MolaCamera", "实况升级排队被拒（相机已释放），保持普通照片", e);
            return false;
        }
    }

    public final PreviewGlRenderer getPreviewRenderer() {
        return (PreviewGlRenderer) bitmapHolder.getValue();
    }

    /**
     * Flips the value held in lensLockState and rebinds. When the current lens is the back one and
     * backCameraState is false, the request is ignored. If binding fails, the old value is
     * restored and binding is tried once more; a second failure is only logged.
     */
    public final void switchCamera(CameraBinding cameraSelector, BitmapSource preview) {
        final CameraProvider provider = this.cameraBinding;
        if (provider == null) return; // 尚未绑定
        final Boolean oldFront = (Boolean) lensLockState.getValue();
        boolean wasFront = oldFront;
        boolean wantFront = !wasFront;
        if (!wasFront && !(Boolean) backCameraState.getValue()) {
            Log.w("MolaCamera", "本机 CameraX 无可用前摄，忽略翻转请求");
            return;
        }
        // Zoom target and micro-focus state are cleared before binding, so the new lens starts
        // without the old lens's settings.
        zoomState = false;
        lastTargetRatio = null;
        microFocusActive = false;
        rebindStateFlag.updateState(null, Boolean.FALSE);
        lensLockState.updateState(null, Boolean.valueOf(wantFront));
        try {
            bindCamera(provider, cameraSelector, preview);
        } catch (Throwable th) {
            Log.e("MolaCamera", "切换摄像头绑定失败，回退原镜头", th);
            if (!wasFront) {
                // A failed flip toward the front lens sets this false, so later flips from the
                // back lens are refused at the check above.
                backCameraState.updateState(null, Boolean.FALSE);
            }
            try {
                CrashReporter.reportException(appContext, "switch_camera_failed",
                    "切换摄像头失败 target=" + (!wasFront ? "前摄" : "后摄") + " " + describeState2(), th);
            } catch (Throwable unused) {}
            lensLockState.updateState(null, oldFront);
            Object result;
            try {
                bindCamera(provider, cameraSelector, preview);
                result = Unit.INSTANCE;
            } catch (Throwable th2) {
                result = new Failure(th2);
            }
            Throwable e = Result.exceptionOrNull(result);
            if (e != null) {
                Log.e("MolaCamera", "回退原镜头也失败，相机不可用", e);
            }
        }
    }

    /**
     * Combines version code and device model, so a flag stored under this key covers only this app
     * version on this device model.
     */
    public final String rawDisabledKey() {
        String str = Build.MODEL;
        return "raw_disabled_v" + this.appVersionCode + "_" + str + "_20";
    }

    /**
     * Turns evStep2 into an integer index with scaleToInt and clamps it to evRange2 when that
     * range is set. If the result differs from the engine's index, it stores it and posts
     * EngineTask to the engine handler. Example: index 5 with range [-3, 3] becomes 3.
     * lastEvSyncMillis changes only when the index changes.
     */
    public final void syncEvIndex() {
        RawCameraEngine engine = this.cameraSession;
        if (engine != null) {
            Range range = this.evRange2;
            int intValue = scaleToInt(this.evStep2);
            if (range != null) {
                Comparable lower = range.getLower();
                int intValue2 = ((Number) lower).intValue();
                Comparable upper = range.getUpper();
                intValue = CodecUtils.coerceInInt(intValue, intValue2, ((Number) upper).intValue());
            }
            if (engine.evIndex != intValue) {
                if (intValue != engine.evIndex) {
                    engine.evIndex = intValue;
                    Handler handler2 = engine.engineHandler;
                    // With no engine handler the new index is stored but nothing is posted.
                    if (handler2 != null) handler2.post(new EngineTask(engine, 8));
                }
                lastEvSyncMillis = SystemClock.elapsedRealtime();
                StringBuilder sb = new StringBuilder("裸路径校准 EV 同步 idx=");
                sb.append(intValue);
                sb.append(" (step=");
                sb.append(this.evStep2);
                sb.append(")");
                Log.d("MolaCamera", sb.toString());
            }
        }
    }

    /**
     * Same key layout as rawDisabledKey, with a different prefix, so the two flags never collide.
     */
    public final String rawStillStrikeKey() {
        String str = Build.MODEL;
        return "raw_still_strike_v" + this.appVersionCode + "_" + str + "_20";
    }

    /**
     * Needs imageCapture, and reports and shows an error without it. When conflictState is set and
     * video is bound, it first starts a short clip into the cache directory, alongside the photo.
     * The holders carry the recording, file and latch into CaptureListener. With a clip running,
     * the capture is delayed 880 ms; otherwise it runs at once.
     */
    public final void takePhoto(final String captionText, final boolean appliedEv, final Function1 displayBitmap, final Function1 showError, final TaskDispatcher dateText, final Function0 onCleanup) {
        final ImageCapture imageCapture = this.imageCapture;
        if (imageCapture == null) {
            reportCameraNotReady("camerax", "imageCapture=null");
            showError.invoke("相机未就绪");
            return;
        }
        final Function1 processor = this.stillProcessor;
        final boolean multiFrame = canUseTelephoto();
        if (multiFrame) {
            Log.i("MolaCamera", "暗光多帧：本张连拍 3 帧后合成降噪");
        }
        TaskDispatcher locationFn = this.locationSupplier;
        Location locationFix = locationFn != null ? (Location) locationFn.invoke() : null;

        final FaceResultHolder liveFileRef = new FaceResultHolder(0);
        final FaceResultHolder latchRef = new FaceResultHolder(0);
        final FaceResultHolder recordingRef = new FaceResultHolder(0);
        // Clip length limit; the stop task below fires 4,000 ms after it as a backstop.
        final long liveLimitMs = getCaptureTimeout();

        // 实况：拍照的同时另起一路短录制
        final CaptureConfig boundVideo = this.boundSession;
        if (conflictState && boundVideo != null) {
            try {
                // The current time in milliseconds keeps each clip file name unique in the cache
                // directory.
                File liveFile = new File(appContext.getCacheDir(), "live_" + System.currentTimeMillis() + ".mp4");
                final CountDownLatch recFinalized = new CountDownLatch(1);
                VideoRecorder recorder = (VideoRecorder) boundVideo.getOutput();
                FileOutput fileOptions = new VideoCaptureBuilder(liveFile).buildFileOptions();
                PendingRecording pending = new PendingRecording(appContext, recorder, fileOptions);
                if (audioEnabled && MediaUtils2.checkPermission(appContext, "android.permission.RECORD_AUDIO") == 0) {
                    try {
                        PendingRecording.enableAudio(pending);
                        Log.d("MolaCamera", "实况录音已开启");
                    } catch (Exception e) {
                        Log.w("MolaCamera", "实况录音开启失败，录无声", e);
                    }
                }
                Executor mainExecutor = MediaUtils2.getMainExecutor(appContext);
                // RecordingListener gets the latch, appliedEv and this controller; the latch
                // starts at a count of 1.
                RecordingSession recording = pending.start(mainExecutor, new RecordingListener(recFinalized, appliedEv, this));

                // 兜底超时：到时关录制
                mainHandler.postDelayed(new StopRecordingTask(recording, 0), liveLimitMs + 4000L);

                recordingRef.value = recording;
                liveFileRef.value = liveFile;
                latchRef.value = recFinalized;
                // Set true only when the clip has started. The catch below sets it false and
                // clears pendingSession.
                this.released = true;
            } catch (Exception e) {
                Log.w("MolaCamera", "实况录制启动失败，本张按普通照片保存", e);
                // With every holder back at null, the steps below see no latch and save this shot
                // as a normal photo.
                liveFileRef.value = null;
                latchRef.value = null;
                recordingRef.value = null;
                this.released = false;
                this.pendingSession = null;
            }
        }

        Function1 liveProcessor = null;
        ProcessorFactory factory = this.processorFactory;
        // The processor and style snapshots are taken only when a clip is running; otherwise both
        // stay null.
        if (latchRef.value != null && factory != null) {
            liveProcessor = (Function1) factory.invoke();
        }
        TranscodeConfig styleConfig = null;
        StyleProcessorFactory styleFactory = this.styleProcessorFactory;
        if (latchRef.value != null && styleFactory != null) {
            styleConfig = (TranscodeConfig) styleFactory.invoke();
        }

        // Read once here so the mirror setting cannot change between the log, CaptureListener and
        // the capture.
        final boolean mirror = (Boolean) lensLockState.getValue();
        if (latchRef.value != null) {
            boolean hasProcessor = liveProcessor != null;
            boolean hasStyle = styleConfig != null;
            Boolean gpu = styleConfig != null ? Boolean.valueOf(styleConfig.usesGpu()) : null;
            RectF aiCrop = styleConfig != null ? styleConfig.aiCrop : null;
            StringBuilder sb2 = new StringBuilder("实况快照：processor=");
            sb2.append(hasProcessor);
            sb2.append(" style=");
            sb2.append(hasStyle);
            sb2.append(" gpu=");
            sb2.append(gpu);
            sb2.append(" aiCrop=");
            sb2.append(aiCrop);
            sb2.append(" mirror=");
            sb2.append(mirror);
            Log.d("MolaCamera", sb2.toString());
        }

        // CaptureListener gets all state of this shot, including the holders, location, processors
        // and callbacks, so later changes to fields do not reach it.
        CaptureListener output = new CaptureListener(recordingRef, this, liveLimitMs, multiFrame, imageCapture, mirror, captionText, showError, processor, liveFileRef, latchRef, locationFix, dateText, onCleanup, displayBitmap, liveProcessor, styleConfig);

        final CaptureAttempt attempt = new CaptureAttempt(0, latchRef, this, imageCapture, output, appliedEv);

        // With a clip running, the attempt is posted 880 ms later along with showError. Without
        // one, it runs synchronously on the calling thread.
        if (latchRef.value != null) {
            mainHandler.postDelayed(new ActionRunnable(17, attempt, showError), 880L);
        } else {
            attempt.invoke();
        }
    }

}
