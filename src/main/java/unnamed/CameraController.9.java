/*
 * Coordinates a camera pipeline that can capture through a hidden ultra-wide path, an isolated
 * long-focus path, a raw Camera2 path or CameraX, and drops to CameraX when a hidden path fails or
 * stalls. A closed exposure loop runs beside it: per-frame luma statistics feed
 * checkHighlightGuard and isDarkSceneConfirmed, which decide when applyHighlightCompensation
 * pushes the exposure index down and when cancelHighlightGuard restores baseEvIndex. Public
 * mutable fields hold this loop and capture state between calls, and the volatile ones are also
 * read from other threads. Bitmap helpers rotate and mirror frames and recycle the source whenever
 * they return a new bitmap.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaActionSound;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Size;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class CameraController {

    public float appliedEv;
    public long lastAdjustTime;
    public boolean highlightPending;
    public float baselineEv;
    public float lastExposure;
    public int darkFrameCount;
    public boolean hdrEnabled;
    public float guardLevel;
    /**
     * Set while a raw still is in flight; captureRawStill fails at once if it is already set, so
     * only one raw capture runs at a time.
     */
    public volatile boolean retakePending;
    /**
     * Counts consecutive highlight corrections that did not darken the frame; checkHighlightGuard
     * resets it to 0 after two such corrections or after one that worked.
     */
    public int evIndex;
    /**
     * Start time of the 10 s hold that checkHighlightGuard enforces once hdrEnabled is set.
     */
    public long guardStartTime;
    public boolean captionEnabled;
    public boolean aeLockEnabled;
    public volatile long exposureSetTime;
    public ImageCaptureBinding rawSession;
    public volatile long exposureTime;
    public volatile boolean ultraWideActive;
    public boolean captureDisabled;
    public volatile float currentZoom;
    public volatile long lastRebindMillis;
    public volatile long lastTorchChangeTime;
    public int adjustCount;
    public int pendingSteps;
    public volatile boolean captureDone;
    public boolean fallbackPending;
    public CameraProvider cameraBinding;
    public long lastFrameTime;
    public ImageCaptureBinding frameSink;
    public CameraInfo boundCamera;
    public volatile boolean hasRawEngine;
    public ImageCapture imageCapture;
    public boolean longFocusDisabled;
    /**
     * Incremented for every CameraX fallback task, so each fallback carries its own serial number.
     */
    public int captureSerial;
    public ExposureController exposureController;
    public CaptureSession boundSession;
    public RawSetup cameraState;
    public boolean rawBlacklisted;
    public volatile boolean retryPending;
    public CameraBinding bindConfig;
    public volatile boolean isCapturing2;
    public BitmapSource cameraInfo;
    public boolean closing;
    public volatile androidx.camera.extensions.a extensionsImpl;
    public int fallbackCount;
    public EncoderConfig cameraSettings;
    public CameraControl cameraControl;
    public int baseEvIndex;
    public int rotationDegrees;
    public boolean focusLocked;
    public boolean previewFrozen;
    public boolean videoMode;
    public int fallbackLevel;
    public long exitTimeMillis;
    public volatile boolean debugEnabled;
    public boolean meteringActive;
    public volatile boolean released;
    public boolean exposureAdjusting;
    public float baseFocusDistance;
    public volatile ActiveTask activeTask;
    public final Context appContext;
    public final Handler mainHandler;
    public final LazyValue lazyPrimary;
    public final LazyValue lazyFallback;
    public final ExecutorService executor;
    public final ExecutorService cameraExecutor;
    public final MediaActionSound shutterSound;
    public final CameraConfig autoExposureLock;
    public final CameraConfig zoomRatioLive;
    public final CameraConfig torchEnabled;
    public final long minIntervalMs;
    public final long recordTimeoutMillis;
    public float level;
    public int currentFps;
    public final CameraConfig exposureBoost;
    public final CameraConfig captureState;
    public final CameraConfig backCameraState;
    public final CameraConfig faceFocusState;
    /**
     * Window after lastRebindMillis in which a raw-still stall counts as caused by a recent
     * rebind, so no persistent strike is recorded.
     */
    public final long hwStallWindowMs;
    public final CameraConfig bitmapState;

    /**
     * Does nothing unless captureDone is set, so repeated calls only clear bitmapState once.
     */
    public final void releaseDimLock() {
        if (!this.captureDone) return;
        this.captureDone = false;
        this.bitmapState.setValue(null);
    }

    public final void disableWideRawPath(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("超广角档不可用（");
        sb.append(str);
        sb.append("）→ 本次运行禁用该档，回退 CameraX");
        Log.w("MolaCamera", sb.toString());
        // Both the flag and the null rawSession are needed so later captures in this run cannot
        // reach the ultra-wide path.
        this.captureDisabled = true;
        this.rawSession = null;
        // When ultra-wide is active, exitUltraWide handles the switch back to 1.0x; otherwise the
        // capture state is cleared and the camera is rebound directly.
        if (this.ultraWideActive) {
            exitUltraWide(1.0f);
        } else {
            this.captureState.updateState(null, Boolean.FALSE);
            rebindCamera();
        }
    }

    public final void applyHighlightCompensation(CameraConfigInfo config, ValueRange range,
            int evIndex, float evStep, ExposureStats stats, String label) {
        // The result is clamped to the device range, so an out-of-range index is never passed to
        // setExposureIndex.
        int targetIdx = evIndex + scaleToInt(evStep);
        int clamped = CodecUtils.coerceInInt(targetIdx, ((Number) range.getRange().getLower()).intValue(),
                ((Number) range.getRange().getUpper()).intValue());
        config.getControl().setExposureIndex(clamped);
        // Uses the incoming evIndex, not the clamped one, so appliedEv can differ from the index
        // actually set when clamping occurred.
        this.appliedEv = evIndex * evStep;
        this.exposureAdjusting = true;
        this.lastAdjustTime = SystemClock.elapsedRealtime();
        float lightLevel = CodecUtils.coerceInFloat(0.0f, 0.0f, 2.0f);
        // The shared level and its version are updated only when the value moves by at least
        // 0.001, so repeat calls do not bump the version.
        if (!(Math.abs(lightLevel - SnapshotPolicy.lightLevel) < 0.001f)) {
            SnapshotPolicy.lightLevel = lightLevel;
            SnapshotPolicy.lightLevelVersion++;
        }
        Log.i("MolaCamera", "闭环高光保护" + label + " → " + String.format("%.2f", Float.valueOf(this.appliedEv))
                + "EV（idx=" + clamped + "） 纯白="
                + String.format("%.0f", Float.valueOf(stats.pureWhite * 100.0f)) + "% 近白="
                + String.format("%.0f", Float.valueOf(stats.nearWhite * 100.0f)) + "% 暗部="
                + String.format("%.0f", Float.valueOf(stats.darkShare * 100.0f)) + "% 均值="
                + String.format("%.0f", Float.valueOf(stats.meanLuma)));
    }

    public final Bitmap rotateBitmap2(Bitmap bitmap, int i) {
        // The autoExposureLock config value decides the horizontal mirror here, and the same value
        // also drives computeEvIndex.
        boolean mirror = (Boolean) this.autoExposureLock.getValue();
        // With no rotation and no mirror the input is returned unchanged and is not recycled.
        if (i == 0 && !mirror) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate((float) i);
        if (mirror) {
            // postScale after postRotate mirrors in the rotated frame, so the flip is horizontal
            // in the output image.
            matrix.postScale(-1.0f, 1.0f);
        }
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // Only recycles the input when createBitmap returned a different object; callers must stop
        // using the input bitmap after this call.
        if (!rotated.equals(bitmap)) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Returns true while exposure corrections should be held off. One pending check compares the
     * new mean luma with baselineEv; two corrections in a row that fail to darken the frame start
     * a 10 s hold.
     */
    public final boolean checkHighlightGuard(ExposureStats cx) {
        float meanLuma = cx.meanLuma;
        long nowMs = SystemClock.elapsedRealtime();

        if (this.highlightPending) {
            this.highlightPending = false;
            // Not darker means above 97% of the baseline: with baseline 180 the limit is 174.6, so
            // a mean of 176 counts as a failed correction.
            if (meanLuma > this.baselineEv * 0.97f) {
                int altIdx = this.evIndex;
                this.evIndex = altIdx + 1;
                // The first failure only increments the counter and still returns true; the second
                // resets it and turns on the hold.
                if (altIdx + 1 >= 2) {
                    this.evIndex = 0;
                    this.hdrEnabled = true;
                    this.guardLevel = meanLuma;
                    this.guardStartTime = nowMs;
                    Log.w("MolaCamera", StringBuilders.buildWarning("闭环高光保护：连续压 EV 画面没变暗（均值 ",
                            String.format("%.0f", Float.valueOf(this.baselineEv)), "→",
                            String.format("%.0f", Float.valueOf(meanLuma)), "）→ 判 HAL 不执行负补偿，停手 10s"));
                    return true;
                }
                return true;
            }
            // The correction darkened the frame, so the failure count starts over.
            this.evIndex = 0;
        }

        if (this.hdrEnabled) {
            // The hold lasts while the mean stays within 25 of guardLevel and under 10 s have
            // passed; a scene change larger than that ends it early.
            if (Math.abs(meanLuma - this.guardLevel) < 25.0f && nowMs - this.guardStartTime < 10000L) {
                return true;
            }
            this.hdrEnabled = false;
        }
        return false;
    }

    public final Bitmap applySensorRotation(Bitmap original) {
        // Negative rotation is treated as 0; focusLocked decides the mirror flip.
        int sensorAngle = this.rotationDegrees;
        if (sensorAngle < 0) sensorAngle = 0;

        boolean mirrored = this.focusLocked;
        if (sensorAngle == 0 && !mirrored) return original;
        Matrix matrix = new Matrix();
        matrix.postRotate((float) sensorAngle);
        if (mirrored) {
            matrix.postScale(-1.0f, 1.0f);
        }
        Bitmap corrected = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
        // As in rotateBitmap2, the source is recycled only when a new bitmap was produced.
        if (!corrected.equals(original)) {
            original.recycle();
        }
        return corrected;
    }

    /**
     * Confirms a dark scene after two consecutive qualifying frames; any frame with highlights or
     * still-bright luma resets the count.
     */
    public final boolean isDarkSceneConfirmed(ExposureStats cx) {
        // Highlights count as gone only when pure white is under 1% and near white under 8%.
        boolean noHighlight = cx.pureWhite < 0.01f && cx.nearWhite < 0.08f;
        if (!noHighlight) {
            this.darkFrameCount = 0;
            return false;
        }
        float prev = this.lastExposure;
        // When lastExposure is above 1, the mean must fall below 60% of it: with lastExposure 200
        // a mean of 110 (below 120) qualifies, while 130 resets the count.
        boolean stillBright = prev > 1.0f && cx.meanLuma >= prev * 0.6f;
        if (stillBright) {
            this.darkFrameCount = 0;
            return false;
        }
        int count = this.darkFrameCount;
        this.darkFrameCount = count + 1;
        return count + 1 >= 2;
    }

    public final Size selectWideSize(String cameraId) {
        // Used as the minimum width for candidate sizes.
        int minPixels = 1920;

        // A null id, a missing stream map or sizes, or any exception while querying the camera
        // service yields null.
        if (cameraId == null) return null;
        try {
            Object service = this.appContext.getSystemService("camera");
            CameraManager manager = (CameraManager) service;
            CameraCharacteristics chars = manager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap streamMap = (StreamConfigurationMap) chars.get(
                    CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (streamMap != null) {
                Size[] sizes = streamMap.getOutputSizes(SurfaceTexture.class);
                if (sizes != null) {
                    List<Size> filtered = new ArrayList<>();
                    for (Size s : sizes) {
                        int h = s.getHeight();
                        // Skips zero or negative heights before the ratio is computed.
                        if (!(h > 0)) continue;
                        // Equals 1 for exactly 4:3, for example 1920x1440 gives 5760/5760; the 3%
                        // tolerance still accepts slightly off sizes.
                        float ratio = (float) s.getWidth() * 3.0f / ((float) s.getHeight() * 4.0f);
                        if (Math.abs(ratio - 1.0f) < 0.03f && s.getWidth() >= minPixels) {
                            filtered.add(s);
                        }
                    }
                    // 4:3 候选中取面积最小的一个
                    Size best = null;
                    long bestArea = 0L;
                    for (Size candidate : filtered) {
                        long area = (long) candidate.getWidth() * candidate.getHeight();
                        // Area is computed as a long so large sensor sizes cannot overflow int.
                        if (best == null || bestArea > area) {
                            best = candidate;
                            bestArea = area;
                        }
                    }
                    // Null when no 4:3 size is at least 1920 wide.
                    return best;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public final int computeEvIndex(ValueRange exposureState) {
        float evStep = ((Number) exposureState.getScale()).floatValue();
        // The target is 0 EV when autoExposureLock is set and +0.3 EV otherwise, converted below
        // into index steps.
        float autoEvStep = ((Boolean) this.autoExposureLock.getValue()).booleanValue() ? 0.0f : 0.3f;
        // Rounds to the nearest step: with a step of 1/6 EV, 0.3 / 0.1667 is 1.8, which rounds to
        // 2.
        int evSteps = MathUtils.roundToInt(autoEvStep / evStep);
        int target = evSteps + scaleToInt(evStep);
        // Clamped to the device's exposure range, so the result can always be passed to
        // setExposureIndex.
        return CodecUtils.coerceInInt(target, ((Number) exposureState.getRange().getLower()).intValue(),
                ((Number) exposureState.getRange().getUpper()).intValue());
    }

    public final void clearPendingFlag(Uri uri) {
        // Below API 29 the call returns early without touching the URI.
        if (Build.VERSION.SDK_INT < 29) return;
        Object result;
        try {
            result = this.appContext.getContentResolver().update(uri, new ContentValues() {{ put("is_pending", 0); }}, null, null);
        } catch (Throwable t) {
            // Any failure is wrapped instead of thrown, so the caller only ever sees a warning in
            // the log.
            result = new Failure(t);
        }
        Throwable err = Result.exceptionOrNull(result);
        if (err != null) {
            Log.w("MolaCamera", "占位转正失败", err);
        }
    }


    /**
     * Runs when a hidden-path still gets no response. It disables the path that stalled and
     * schedules a CameraX retake using the same callbacks.
     */
    public final void captureRawStill(String filename,
                                      SceneOptions onSaved, SceneOptions onError, TaskDispatcher onCleanup, MultiTaskRunnable onComplete) {
        // A second stall while one is already being handled reports an error instead of starting
        // another fallback.
        if (this.retakePending) {
            onError.invoke("拍照失败");
            return;
        }
        this.retakePending = true;
        // Posted before any path is chosen, so it runs 20 s later whichever branch returns.
        this.mainHandler.postDelayed(new ControllerRunnable(this, 1), 20000L);

        ImageCapture cameraxTarget = this.imageCapture;

        if (this.ultraWideActive) {
            String reason = "超广角档成片超时（HAL 静默）→ 本次运行禁用该档 + 切 CameraX 自动补拍";
            Log.e("MolaCamera", reason);
            // Reporting is wrapped so a telemetry failure cannot stop the fallback below.
            try {
                AppCoroutineScope.addBreadcrumbSafely("超广角档成片超时→切CameraX补拍");
                AppCoroutineScope.reportFallbackIfAllowed(this.appContext, "raw_still_timeout",
                        "隐藏超广角档成片请求无响应，本次运行禁用该档并切CameraX补拍 ".concat(describeState2()), null);
            } catch (Throwable ignored) {}
            this.captureDisabled = true;
            this.rawSession = null;
            exitUltraWide(1.0f);
            // The ultra-wide and long-focus paths retake immediately at 1.0x; only the raw path
            // waits before retaking.
            retakePhoto(0, filename, 1.0f, cameraxTarget, onSaved, onError, onCleanup, onComplete);
            return;
        }

        if (this.hasRawEngine) {
            String reason = "独立长焦档成片超时（HAL 静默）→ 本次运行禁用该档 + 切 CameraX 自动补拍";
            Log.e("MolaCamera", reason);
            try {
                AppCoroutineScope.addBreadcrumbSafely("独立长焦档成片超时→切CameraX补拍");
                AppCoroutineScope.reportFallbackIfAllowed(this.appContext, "raw_still_timeout",
                        "隐藏长焦档成片请求无响应，本次运行禁用该档并切CameraX补拍 ".concat(describeState2()), null);
            } catch (Throwable ignored) {}
            this.longFocusDisabled = true;
            this.frameSink = null;
            exitIsolatedCamera(1.0f);
            retakePhoto(0, filename, 1.0f, cameraxTarget, onSaved, onError, onCleanup, onComplete);
            return;
        }

        this.rawBlacklisted = true;
        this.cameraState = null;

        long stallWindow = this.hwStallWindowMs;
        long lastRebind = this.lastRebindMillis;
        // A stall within hwStallWindowMs of the last rebind is attributed to that rebind and skips
        // the strike logic.
        boolean fromRecentHalKill = lastRebind > 0L
                && SystemClock.elapsedRealtime() - lastRebind <= stallWindow;

        boolean shouldPermBlocklist = false;
        if (!fromRecentHalKill) {
            Object bootStrikeResult;
            try {
                SharedPreferences prefs = this.appContext.getSharedPreferences("mola_camera", 0);
                // Strikes persist in shared preferences: the first stall records the strike key,
                // and a second stall in a later run sets the blocklist key and returns true.
                boolean previousStrike = prefs.getBoolean(strikePrefKey(), false);
                if (previousStrike) {
                    prefs.edit().putBoolean(blocklistPrefKey(), true).apply();
                } else {
                    prefs.edit().putBoolean(strikePrefKey(), true).apply();
                }
                bootStrikeResult = previousStrike;
            } catch (Throwable t) {
                bootStrikeResult = new Failure(t);
            }
            // A preference failure counts as no previous strike, so an error can never lead to a
            // permanent blocklist.
            shouldPermBlocklist = Boolean.TRUE.equals(bootStrikeResult instanceof Failure ? Boolean.FALSE
                    : bootStrikeResult);
        }

        String statusMsg = fromRecentHalKill
                ? "HAL 刚崩过 → 不记过、仅本次会话降级"
                : "HAL 静默，第" + (shouldPermBlocklist ? "2" : "1") + "次 → "
                        + (shouldPermBlocklist ? "永久拉黑裸路径" : "本次会话降级");
        Log.e("MolaCamera", "裸路径成片超时（" + statusMsg + "） + 切 CameraX 自动补拍");

        try {
            AppCoroutineScope.addBreadcrumbSafely("裸路径成片超时→切CameraX补拍");
            AppCoroutineScope.reportFallbackIfAllowed(this.appContext, "raw_still_timeout",
                    "裸Camera2成片请求无响应（" + (fromRecentHalKill
                            ? "HAL 刚崩过、不记过"
                            : "第" + (shouldPermBlocklist ? 2 : 1) + "次，"
                                    + (shouldPermBlocklist ? "已永久拉黑" : "仅本次会话"))
                            + "），切CameraX补拍 " + describeState2(), null);
        } catch (Throwable ignored) {}

        // The live zoom is captured now so the retake uses the zoom ratio that was active at the
        // time of the stall.
        float currentZoom = ((Number) this.zoomRatioLive.getValue()).floatValue();
        int serial = ++this.captureSerial;
        RetryState retryState = new RetryState(0);
        CaptureTask fallbackTask = new CaptureTask(retryState, serial, this, filename, currentZoom, cameraxTarget,
                onSaved, onError, onCleanup, onComplete);
        // Capture state is reset first; the fallback task is posted 1.5 s later, which gives the
        // reset time to settle before the retake.
        resetCaptureState(new TaskDispatcher(28, this, fallbackTask));
        this.mainHandler.postDelayed(fallbackTask, 1500L);
    }

    public final void rebindCamera() {
        CameraProvider provider = this.cameraBinding;
        // A no-op until provider, bind config and source are all set.
        if (provider == null) return;
        CameraBinding binding = this.bindConfig;
        if (binding == null) return;
        BitmapSource source = this.cameraInfo;
        if (source == null) return;

        // In video mode with debug on or an editor session active, the rebind is logged with its
        // callers before it runs.
        if (this.videoMode
                && (this.debugEnabled || EditorState.hasSavedEditsState() || EditorState.isSessionActive())) {
            StackTraceElement[] raw = new Throwable().getStackTrace();
            // 去掉当前帧，只保留调用方
            int end = raw.length - 1;
            if (end < 0) {
                end = 0;
            }
            if (end < 0) {
                String msg = CompositionStrings.countMessage(end, "Requested element count ",
                        " is less than zero.");
                ThrowHelper2.throwIllegalArgumentObject(msg);
                return;
            }
            List selected;
            if (end == 0) {
                selected = EmptyList.INSTANCE;
            } else {
                int endVal = raw.length;
                if (end >= endVal) {
                    selected = ArrayUtils.toList(raw);
                } else if (end == 1) {
                    selected = ListFactory.singletonList(raw[endVal - 1]);
                } else {
                    ArrayList<StackTraceElement> temp = new ArrayList<>(end);
                    for (int j = endVal - end; j < endVal; j++) {
                        temp.add(raw[j]);
                    }
                    selected = temp;
                }
            }

            // Takes the first three remaining frames, joined nearest caller first, as the logged
            // origin.
            String origin = CollectionUtils.joinToString((Iterable) CollectionUtils.takeFirst((Iterable) selected, 3),
                    " ← ", null, null, new DispatchMapper(0), 30);
            AppCoroutineScope.addBreadcrumbSafely("⚠ AI构图期间重绑（会丢对焦锁定/可能改倍率）倍率="
                    + String.format("%.2f", this.zoomRatioLive.getValue())
                    + "× 来源=" + origin);
            Log.w("MolaCamera", "AI构图期间发生重绑，来源=".concat(origin));
        }

        try {
            bindCamera(provider, binding, source);
            // Cleared on both success and failure, so a failed rebind never leaves isCapturing2
            // set.
            this.isCapturing2 = false;
        } catch (Throwable t) {
            Log.e("MolaCamera", "重绑相机失败", t);
            try {
                AppCoroutineScope.reportFallbackIfAllowed(this.appContext, "rebind_failed", "重绑失败 " + describeState2(), t);
            } catch (Throwable ignored) {}
            // Only signals faceFocusState when a retry or a capture was waiting on this rebind.
            if (this.retryPending || this.isCapturing2) {
                this.faceFocusState.updateState(null, Boolean.TRUE);
            }
            this.isCapturing2 = false;
        }
    }

    public final void resetExposureBias() {
        // A nonzero currentZoom marks an active bias; only then is the base index restored and the
        // adjustment counters reset.
        if (this.currentZoom != 0.0f) {
            // Under AE lock the exposure index is left untouched, though the counters are still
            // reset.
            if (!this.aeLockEnabled) {
                CameraInfo cameraInfo = this.boundCamera;
                if (cameraInfo != null) {
                    CameraControlImplementation camera = cameraInfo.getControl();
                    if (camera != null) {
                        ((Cancellable2) camera).setExposureIndex(this.baseEvIndex);
                    }
                }
            }
            this.lastTorchChangeTime =
                    SystemClock.elapsedRealtime();
            this.adjustCount = 0;
            this.pendingSteps = 0;
        }
        // Cleared on every call, so the method can be called repeatedly.
        this.currentZoom = 0.0f;
        this.exposureBoost.updateState(null, Boolean.FALSE);
    }

    public final void cancelHighlightGuard() {
        // Only undoes a compensation that applyHighlightCompensation actually started.
        if (!this.exposureAdjusting) return;

        if (!this.aeLockEnabled) {
            CameraInfo cameraInfo = this.boundCamera;
            if (cameraInfo != null) {
                CameraControlImplementation camera = cameraInfo.getControl();
                if (camera != null) {
                    ((Cancellable2) camera).setExposureIndex(this.baseEvIndex);
                }
            }
        }

        // Also records the time of the change, matching applyHighlightCompensation, so both the
        // apply and the undo step update lastAdjustTime.
        this.appliedEv = 0.0f;
        this.exposureAdjusting = false;
        this.lastAdjustTime = SystemClock.elapsedRealtime();
        float lightLevel = CodecUtils.coerceInFloat(0.0f, 0.0f, 2.0f);
        if (!(Math.abs(lightLevel - SnapshotPolicy.lightLevel) < 0.001f)) {
            SnapshotPolicy.lightLevel = lightLevel;
            SnapshotPolicy.lightLevelVersion++;
        }

        // Clears the pending check and the dark-frame baseline so the next guard cycle starts from
        // a clean state.
        this.highlightPending = false;
        this.lastExposure = 0.0f;
        this.darkFrameCount = 0;

        Log.d("MolaCamera", "高光保护撤销 → 回基线 +0.3EV（场景转暗）");
    }
}
