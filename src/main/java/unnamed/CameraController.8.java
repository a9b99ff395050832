/*
 * Runs one camera screen over two capture paths: a CameraX binding (boundCamera, imageCapture,
 * cameraInfo) and a RawCameraEngine session, with isSessionActive choosing which path the state
 * reads and writes refer to. Per-frame metadata enters through onCaptureResult, which runs three
 * throttled feedback loops on shared counters: a low-light frame-rate drop, automatic EV
 * brightening and automatic macro lens switching. Each loop pushes its changes to the engine and
 * to observable ll3 holders. Lens failure handlers either keep or disable the telephoto and
 * ultra-wide modes, then exit the on-demand lens or rebind. captureBitmap publishes a captured
 * frame to bitmapState, and saveJpegWithExif turns a bitmap into JPEG bytes with minimal EXIF.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.hardware.camera2.CaptureRequest;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Range;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function1;

/**
 * Holds camera state as public fields that the methods below read and update as shared counters,
 * timestamps and flags; values published to observers go through the final ll3 and zp3 holders.
 */
public final class CameraController {

    // 拍完停留的预览时长
    private static final long PREVIEW_HOLD_MS = 4000L;

    public float exposureAdjustAmount;
    public long lastAutoExposureTime;
    public long exposureAdjustTime;
    /**
     * Consecutive readings above 40 at brightness index 0; two in a row turn the EV boost on.
     */
    public int burstCount;
    /**
     * Consecutive readings from 12 up to 26 while boosted; two in a row turn the boost off.
     */
    public int brightFrameCount;
    /**
     * Time of the last brightness index change; evaluations within 1200 ms after it are skipped
     * and reset both counters.
     */
    public long lastEvSyncMillis;
    /**
     * True while the low-light 15 fps mode is on.
     */
    public boolean aeLocked;
    /**
     * Consecutive frames with capped exposure and ISO of at least 1600; reaching 2 enables the 15
     * fps mode.
     */
    public int errorCount;
    /**
     * Consecutive frames with ISO at or below 800 while at 15 fps; reaching 2 restores 30 fps.
     */
    public int lowLightOffCount;
    public volatile boolean fallbackPending;
    /**
     * Time of the last frame-rate switch; a new low-light decision needs at least 1200 ms since
     * it.
     */
    public long lastFrameMillis;
    public volatile long lastFallbackTime;
    public boolean lensLocked;
    /**
     * Throttles the macro check to once per 250 ms.
     */
    public long lastFocusCheckTime;
    public boolean microFocusActive;
    public int microFocusOnCount;
    public int microFocusOffCount;
    public boolean conflictState;
    public boolean bindingPaused;
    public int lensIndex;
    public volatile long lastLegacyFrameMillis;
    public boolean aeLockEnabled;
    public volatile long lastRawFrameMillis;
    /**
     * Latest sensor exposure time in nanoseconds, stored by onCaptureResult.
     */
    public volatile long exposureTime;
    public volatile boolean ultraWideActive;
    public int rotationDegrees;
    public volatile boolean captureDone;
    public tx2 cameraBinding;
    public int retakeCount;
    public TelephotoSession frameSink;
    public volatile boolean previewFrameEmitted;
    public g02 boundCamera;
    public volatile int isoValue;
    /**
     * Macro switching stays off until more than 1200 ms after this time.
     */
    public long captureStartMillis;
    public volatile boolean isolatedTelephotoActive;
    public nm1 imageCapture;
    public boolean longFocusDisabled;
    public yw2 preview;
    public RawCameraEngine cameraSession;
    public boolean ultraWideDisabled;
    public r02 bindConfig;
    public volatile boolean previewStarted;
    public lx2 cameraInfo;
    public boolean rawFrameReceived;
    public volatile boolean captureInProgress;
    public boolean closing;
    public volatile boolean shutterPressed;
    public int flashMode;
    public LensCandidate longFocusDevice;
    /**
     * Bitmap that captureBitmap prefers on the CameraX path; cleared after every capture.
     */
    public volatile Bitmap lastBitmap;
    public int timerSeconds;
    public LensCandidate ultraWideDevice;
    public int aspectMode;
    public boolean canFallbackToMain;
    public boolean gridEnabled;
    public volatile boolean isStarted;
    /**
     * Exposure index that resetExposureLock restores on the CameraX path.
     */
    public int baseEvIndex;
    public boolean longFocusFailed;
    public boolean ultraWideFailed;
    /**
     * EV per brightness index step; auto brightening does nothing unless this is above zero.
     */
    public float evStep2;
    public boolean videoMode;
    /**
     * Bounds used to clamp the brightness index that auto brightening picks.
     */
    public Range evRange2;
    /**
     * Current auto brightening EV index; 0 means no boost.
     */
    public int brightnessIndex;
    public SessionCallback sessionCallback;
    public boolean mirrorFront;
    public String cameraId;
    public g02 activeCamera;
    public volatile boolean released;
    public boolean exposureAdjusting;
    /**
     * Reference for macro: entering needs a focus distance of at least 0.85 of this, leaving needs
     * one below 0.55 of it.
     */
    public float baseFocusDistance;
    public volatile a61 pendingCapture;
    public final Context appContext;
    public final AtomicBoolean cameraBusy;
    public final Handler mainHandler;
    public final zp3 events;
    public final zp3 captureEvents;
    public final zp3 errorEvents;
    public final ExecutorService cameraExecutor;
    public final ExecutorService executor;
    public final ll3 autoExposureLock;
    public final ll3 zoomRatioLive;
    public boolean fallbackEnabled;
    public volatile float zoomMin;
    public volatile float zoomMax;
    public float zoomStep;
    public final ll3 exposureBoost;
    public final ll3 nightMode;
    public final ll3 flipState;
    public final ll3 faceFocusState;
    public float minZoomRatio;
    /**
     * Target frame rate, 30 or 15 in the low-light loop; values below 1 count as 1 when the frame
     * interval is computed.
     */
    public int frameRate;
    public final ll3 exposureRange;
    public final ll3 albumUpdater;
    public final ll3 flashLive;
    public boolean autoBrightnessEnabled;
    public final ll3 flashState;
    public final ll3 bitmapState;

    /**
     * Returns true only when both night preferences are on, exposure boost or night mode is set,
     * and none of the blocking states holds: auto exposure lock, lens lock, ultra-wide, an active
     * raw session, conflict, video, closing, isStarted or retake eligibility. Any one of them
     * makes the result false.
     */
    public final boolean canAutoSwitchLens() {
        CameraPrefs vh = CameraPrefs.defaultInstance.get(appContext);
        return vh.isNightSupportEnabled()
                && vh.isNightEnhanceEnabled()
                && ((Boolean) exposureBoost.getValue() || (Boolean) nightMode.getValue())
                && !(Boolean) autoExposureLock.getValue()
                && !lensLocked
                && !ultraWideActive
                && !isSessionActive()
                && !conflictState
                && !videoMode
                && !closing
                && !isStarted
                && !isRetakeEligible();
    }

    /**
     * Reattaches the session callback when the active camera changes. Calling again with the same
     * camera while a callback exists does nothing, so repeated binds don't register a second
     * callback.
     */
    public final void bindCamera(g02 camera, r02 binding) {
        g02 previous = this.activeCamera;
        if (previous == camera && this.sessionCallback != null) {
            return;
        }
        SessionCallback old = this.sessionCallback;
        // Removes the previous callback from the old camera's state first; any error is swallowed,
        // so a torn-down camera can't block binding the new one.
        if (old != null && previous != null) {
            try {
                s40 di = previous.d();
                if (di != null) {
                    n22 state = ((za1) di).a.c();
                    if (state != null) {
                        state.j(old);
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        // The new callback is built with the new camera and stored before it is registered with
        // binding on that camera's state.
        SessionCallback sc = this.sessionCallback = new SessionCallback(1, camera, this);
        this.activeCamera = camera;
        ((za1) camera.d()).a.c().e(binding, sc);
    }

    /**
     * Publishes the captured frame. The source is the raw engine when fromRawEngine is set;
     * otherwise it is lastBitmap, falling back to cameraInfo's bitmap. A thrown error is wrapped
     * in f63 and then turned into a null bitmap, so bitmapState observers can receive null.
     */
    public final void captureBitmap(boolean fromRawEngine) {
        Bitmap raw;
        if (fromRawEngine) {
            Object obj;
            try {
                RawCameraEngine c = this.cameraSession;
                if (c != null) {
                    obj = c.captureFrameBitmap();
                } else {
                    obj = null;
                }
            } catch (Throwable t) {
                obj = new f63(t);
            }
            raw = (Bitmap) (obj instanceof f63 ? null : obj);
        } else {
            raw = this.lastBitmap;
            if (raw == null) {
                Object obj;
                try {
                    lx2 source = this.cameraInfo;
                    if (source != null) {
                        obj = source.getBitmap();
                    } else {
                        obj = null;
                    }
                } catch (Throwable t) {
                    obj = new f63(t);
                }
                raw = (Bitmap) (obj instanceof f63 ? null : obj);
            }
        }
        // Cleared on both paths, so a stale bitmap is never reused by the next capture.
        this.lastBitmap = null;

        bitmapState.h(raw);
        // After PREVIEW_HOLD_MS (4000 ms), a DelayedPostTask runs on the main handler.
        this.captureDone = true;
        this.mainHandler.postDelayed(new DelayedPostTask(this, 16), PREVIEW_HOLD_MS);
    }

    // 给生成的 JPEG 写入精简 EXIF：时间 + Software(标注是否用过滤镜) + GPS。
    public final byte[] saveJpegWithExif(Bitmap bitmap, Location location) throws IOException {
        // Encodes through a temporary file in the cache directory, because d31 is built from a
        // file path; the bytes are read back before the finally block deletes the file.
        try {
            File file = File.createTempFile("mola_exif_", ".jpg", this.appContext.getCacheDir());
            Bitmap output;
            // Color space tagging needs API 26; older devices write the bitmap as it is.
            if (Build.VERSION.SDK_INT >= 26) {
                ColorSpace.Named p0 = ColorSpace.Named.DISPLAY_P3;
                ColorSpace p3 = GraphicsCompat.displayP3();
                ColorSpace cs = bitmap.getColorSpace();
                // 非 P3 的 ARGB_8888 位图按 P3 色彩空间重新标注
                if (!ur1.l(cs, p3) && bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
                    try {
                        // The pixel bytes are copied unchanged into a Display P3 bitmap, so the
                        // same values are relabelled rather than converted. If that fails, the
                        // original bitmap is used.
                        Bitmap out = GraphicsCompat.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.hasAlpha(), p3);
                        // The buffer is sized by getByteCount and rewound after the copy, so
                        // copyPixelsFromBuffer reads from the start.
                        ByteBuffer buf = ByteBuffer.allocate(bitmap.getByteCount());
                        bitmap.copyPixelsToBuffer(buf);
                        buf.rewind();
                        out.copyPixelsFromBuffer(buf);
                        output = out;
                    } catch (Exception e) {
                        Log.w("MolaCamera", "转 Display P3 失败，原样输出", e);
                        output = bitmap;
                    }
                } else {
                    output = bitmap;
                }
            } else {
                output = bitmap;
            }

            try {
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    // JPEG quality is 98 out of 100.
                    output.compress(Bitmap.CompressFormat.JPEG, 98, fos);
                } catch (Throwable t) {
                    // On a compress failure, the stream and the throwable go to sx.s0 before
                    // rethrowing, since the normal close below is skipped.
                    sx.s0(fos, t);
                    throw t;
                }
                fos.close();

                d31 ex = new d31(file.getAbsolutePath());
                // EXIF date layout with colons, formatted in Locale.US so the digits stay ASCII;
                // DateTime and DateTimeOriginal share one timestamp.
                String now = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).format(new Date());
                ex.H("DateTime", now);
                ex.H("DateTimeOriginal", now);

                ConfigValue a1 = FilterStore.lutId;
                boolean styled = FilterStore.isModified();
                String li = styled ? FilterStore.getLutId() : null;
                // Software starts as "Mola" and gains " styled" when FilterStore reports a
                // modification. The LUT id is then added in parentheses after mm3.d0(40, …) when
                // mm3.P doesn't reject it. An unmodified filter gives just "Mola", because li is
                // null then.
                StringBuilder sb = new StringBuilder("Mola");
                if (styled) sb.append(" styled");
                if (li != null && !mm3.P(li)) {
                    sb.append(" (").append(mm3.d0(40, li)).append(')');
                }
                ex.H("Software", sb.toString());

                // GPS tags are added only when a location is given.
                if (location != null) {
                    ex.I(location);
                }

                ex.D();
                // The bytes are read after ex.D() and before the finally block deletes the file.
                return u51.P(file);
            } finally {
                // Only the P3 copy made here is recycled; the caller's bitmap is left alone.
                if (output != bitmap) {
                    output.recycle();
                }
                file.delete();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a one-line diagnostic string. Frame timing follows the active path: raw engine
     * timestamps when a session is active, otherwise the CameraX ones. Frame age is -1 when no
     * frame time is recorded (0 or less); otherwise it is milliseconds since then. For example, a
     * last frame at 10000 and now at 10250 gives 250ms.
     */
    public final String describeState2() {
        String path = this.isSessionActive() ? "裸Camera2" : "CameraX";
        boolean hasImgCap = this.cameraSession != null;
        boolean hasIcap = this.imageCapture != null;
        boolean hasProvider = this.cameraBinding != null;
        boolean frameReceived = this.isSessionActive() ? this.rawFrameReceived : this.previewFrameEmitted;
        long liveNow = this.isSessionActive() ? this.lastRawFrameMillis : this.lastLegacyFrameMillis;
        Long frameAgeMs = liveNow <= 0L ? -1L : SystemClock.elapsedRealtime() - liveNow;
        Object lock = this.autoExposureLock.getValue();
        boolean longVal = this.lensLocked;
        boolean wide = this.ultraWideActive;
        boolean main = this.fallbackEnabled;
        boolean cached = this.conflictState;
        boolean ub = this.bindConfig != null;
        // The noise learning summary is appended only when it is not empty.
        String selectLine = NoiseSummaryCache.summary.length() == 0
                ? ""
                : CompositionStrings.concat(" 降噪学习=[", NoiseSummaryCache.summary, "]");
        return "路径=" + path
                + " rawEngine=" + hasImgCap
                + " imageCapture=" + hasIcap
                + " provider=" + hasProvider
                + " 出过预览帧=" + frameReceived
                + " 距上帧=" + frameAgeMs + "ms"
                + " 前摄=" + lock
                + " 长焦=" + longVal
                + " 超广角=" + wide
                + " 长焦物理绑定已禁=" + main
                + " 实况=" + cached
                + " 已绑定过=" + ub
                + selectLine;
    }

    /**
     * Disables the isolated long-focus mode for the rest of the run and drops its frame sink. If
     * that mode is active, it exits the isolated camera with 1.0 and returns, skipping the
     * exposureRange reset and the rebind. Otherwise it sets exposureRange false and rebinds.
     */
    public final void onLongFocusUnavailable(String reason) {
        Log.w(
                "MolaCamera",
                "独立长焦档不可用（" + reason + "）→ 本次运行禁用该档，回退 CameraX"
        );
        this.longFocusDisabled = true;
        this.frameSink = null;
        if (isolatedTelephotoActive) {
            exitIsolatedCamera(1.0f);
            return;
        }
        this.exposureRange.i(null, Boolean.FALSE);
        this.rebindCamera();
    }

    /**
     * Clears isStarted, sets flashLive to false and sets albumUpdater to null.
     */
    public final void clearZoomRunning() {
        isStarted = false;
        flashLive.i(null, Boolean.FALSE);
        albumUpdater.h(null);
    }

    /**
     * Codes 1 and 2 count as the device being busy, so the lens entry is kept for a retry. Any
     * other code, null included, disables the lens for the run by setting longFocusFailed and
     * dropping longFocusDevice. Both cases then leave through exitOnDemandLens(1f) when
     * canFallbackToMain is set, and rebind otherwise.
     */
    public final void onLongFocusFailed(Integer code, String reason) {
        boolean busy = (code != null && code == 1) || (code != null && code == 2);
        if (busy) {
            // 设备占用：本档保留，下次再试
            Log.w("MolaCamera",
                    "按需长焦档撞设备占用（code=" + code + "）→ 退回主摄，本档保留待重试");
            if (canFallbackToMain) {
                exitOnDemandLens(1f);
            } else {
                rebindCamera();
            }
            return;
        }
        Log.w("MolaCamera", "按需长焦档不可用（" + reason + "）→ 本次运行禁用该档，回退 CameraX");
        longFocusFailed = true;
        longFocusDevice = null;

        if (canFallbackToMain) {
            exitOnDemandLens(1f);
        } else {
            rebindCamera();
        }
    }

    /**
     * For an isolated session, fallbackPending is set and the wait is handed to cameraExecutor.
     * Otherwise the fallback time is recorded, and if the engine has no handler the callback gets
     * null at once. Else a timeout is posted on the main handler and a start task on the engine
     * handler, both sharing one AtomicBoolean through SessionState.
     */
    public final void waitForFirstFrame(RawCameraEngine engine, Function1 callback) {
        if (isIsolatedSession()) {
            fallbackPending = true;
            cameraExecutor.execute(new DispatchTask(this, callback, engine, 22));
        } else {
            fallbackPending = false;
            lastFallbackTime = SystemClock.elapsedRealtime();
            final Handler h = engine.engineHandler;
            if (h == null) {
                callback.invoke(null);
                return;
            }
            // Reset before the start task is posted.
            engine.recordingRequested = false;
            final AtomicBoolean ab = new AtomicBoolean(false);
            final SessionState uk = new SessionState(7, ab, callback);
            // 首帧兜底超时：参数全默认时 4s，否则 7s
            final long firstFrameTimeout = ur1.l(engine.aeModeSupplier.invoke(), "off") && engine.exposureOverride == 0 ? 4000L : 7000L;
            // The same timeout value goes to TimeoutTask and serves as the post delay.
            engine.mainHandler.postDelayed(new TimeoutTask(ab, engine, firstFrameTimeout, uk), firstFrameTimeout);
            h.post(new RawCamTask(5, engine, uk));
        }
    }

    /**
     * Same split as onLongFocusFailed, applied to the ultra-wide lens: busy codes 1 and 2 keep it,
     * and anything else sets ultraWideFailed and drops ultraWideDevice before leaving the lens.
     */
    public final void onUltraWideFailed(Integer code, String reason) {
        boolean busy = (code != null && code == 1) || (code != null && code == 2);
        if (busy) {
            // 设备占用：不禁用超广角，回主摄等下次重试
            Log.w("MolaCamera", "按需超广角档撞设备占用（code=" + code + "）→ 退回主摄，本档保留待重试");
            if (canFallbackToMain) {
                exitOnDemandLens(1f);
            } else {
                rebindCamera();
            }
            return;
        }
        Log.w("MolaCamera", "按需超广角档不可用（" + reason + "）→ 本次运行禁用该档，回退 CameraX");
        ultraWideFailed = true;
        ultraWideDevice = null;
        if (canFallbackToMain) {
            exitOnDemandLens(1f);
        } else {
            rebindCamera();
        }
    }

    /**
     * Does nothing unless aeLockEnabled is set. On the raw path, it unlocks AE on the engine if
     * locked and resets the exposure bias to 0, posting each change as a task on the engine
     * handler when one exists. On the CameraX path, it sets CONTROL_AE_LOCK to false through
     * Camera2 request options and restores baseEvIndex.
     */
    public final void resetExposureLock() {
        if (aeLockEnabled) {
            aeLockEnabled = false;
            if (isSessionActive()) {
                RawCameraEngine c = this.cameraSession;
                if (c != null && c.aeLocked) {
                    c.aeLocked = false;
                    Handler hd = c.engineHandler;
                    if (hd != null) hd.post(new EngineTask(c, 3));
                }
                c = this.cameraSession;
                if (c != null) {
                    c.exposureBias = 0;
                    Handler hd = c.engineHandler;
                    if (hd != null) hd.post(new EngineTask(c, 2));
                }
            } else {
                g02 y3 = this.boundCamera;
                if (y3 != null) {
                    try {
                        yc2 yc = yc2.k();
                        CaptureRequest.Key<Boolean> key = CaptureRequest.CONTROL_AE_LOCK;
                        yc.v(o20.R(key), Boolean.FALSE);
                        e40 implementation = ((z3) y3.b()).getImplementation();
                        // The cast below needs the Camera2 implementation; otherwise this check
                        // throws and the catch skips the rest of the reset.
                        cw2.e(implementation instanceof m00, "CameraControl doesn't contain Camera2 implementation.");
                        ((m00) implementation).n.a(new hd4(sj2.c(yc), 7));
                        e40 e = y3.b();
                        int r0 = this.baseEvIndex;
                        ((z3) e).k(r0);
                        // Clears the manual adjustment state and stamps the time of the reset.
                        exposureAdjusting = false;
                        exposureAdjustAmount = 0.0F;
                        exposureAdjustTime = SystemClock.elapsedRealtime();
                        // r03.k gets constant arguments here; SnapshotPolicy changes only when the
                        // result differs by at least 0.001, and lightFrameCount goes up once per
                        // change.
                        float lv = r03.k(0.0F, 0.0F, 2.0F);
                        if (!(Math.abs(lv - SnapshotPolicy.lightLevel) < 0.001F)) {
                            SnapshotPolicy.lightLevel = lv;
                            SnapshotPolicy.lightFrameCount++;
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * Per-frame handler for raw engine results. It marks a frame as received, syncs EV, clears
     * retakeCount, and stores the frame time, exposure (ns) and ISO. It then runs the low-light
     * frame rate, auto brightening and auto macro loops in that order. Null arguments skip only
     * the parts that need them.
     */
    public final void onCaptureResult(Long exp, Integer iso, Integer afState, Float focusDistance) {
        this.rawFrameReceived = true;
        this.syncEvCompensation();
        if (retakeCount != 0) {
            retakeCount = 0;
        }
        long now = SystemClock.elapsedRealtime();
        this.lastRawFrameMillis = now;
        if (exp != null) {
            // 物理曝光时间（ns）
            this.exposureTime = exp.longValue();
        }
        if (iso != null) {
            this.isoValue = iso.intValue();
        }

        // 暗光降帧：曝光顶到帧间隔且 ISO 高时降到 15fps，ISO 回落后恢复 30fps
        if (exp != null && iso != null && !videoMode && !isStarted && !aeLockEnabled && now - lastFrameMillis >= 1200L) {
            // The low-light decision runs only with both exposure and ISO known, outside video,
            // isStarted and AE lock, and at least 1200 ms after the last switch.
            if (!aeLocked) {
                int st = this.frameRate;
                // Example at 30 fps: the interval is 1e9 / 30 = 33333333 ns, so an exposure of at
                // least 30666666 ns (92%) with ISO 1600 or more on two frames in a row drops to 15
                // fps. Any frame missing either condition resets the count.
                double fi = 1E09 / (st < 1 ? 1 : st);
                if (exp.longValue() >= fi * 0.92 && iso.intValue() >= 1600) {
                    errorCount++;
                    if (errorCount >= 2) {
                        errorCount = 0;
                        aeLocked = true;
                        frameRate = 15;
                        RawCameraEngine c = this.cameraSession;
                        if (c != null) {
                            c.setLowFrameRate(true);
                        }
                        lastFrameMillis = now;
                        Log.d("MolaCamera", "裸暗光降帧开启（曝光顶格 " + String.format("%.1f", exp.longValue() / 1E06) + "ms + ISO " + iso + "）");
                    }
                } else {
                    errorCount = 0;
                }
            } else if (iso.intValue() <= 800) {
                lowLightOffCount++;
                if (lowLightOffCount >= 2) {
                    lowLightOffCount = 0;
                    aeLocked = false;
                    frameRate = 30;
                    RawCameraEngine c = this.cameraSession;
                    if (c != null) {
                        c.setLowFrameRate(false);
                    }
                    lastFrameMillis = now;
                    Log.d("MolaCamera", "裸暗光降帧撤销（ISO 回落到 " + iso + "）");
                }
            } else {
                lowLightOffCount = 0;
            }
        } else if (aeLocked && (videoMode || isStarted || aeLockEnabled)) {
            aeLocked = false;
            frameRate = 30;
            RawCameraEngine c = this.cameraSession;
            if (c != null) {
                c.setLowFrameRate(false);
            }
            lastFrameMillis = now;
            errorCount = 0;
            lowLightOffCount = 0;
        }

        // Same SnapshotPolicy update as in resetExposureLock, run on every frame.
        float lv = r03.k(0.0F, 0.0F, 2.0F);
        if (!(Math.abs(lv - SnapshotPolicy.lightLevel) < 0.001F)) {
            SnapshotPolicy.lightLevel = lv;
            SnapshotPolicy.lightFrameCount++;
        }

        // 自动夜间提亮：按曝光量（曝光时间 × ISO）升降 EV 档位，仅在 0.95x~1.6x 变焦内
        autoBrightness:
        {
            // Evaluates only with auto brightening on, no macro and no AE lock, zoom within 0.95
            // to 1.6, exposure and ISO known, a positive EV step, and at least 450 ms since the
            // last evaluation. Otherwise control falls through to the zoom check below.
            if (autoBrightnessEnabled && !microFocusActive && !aeLockEnabled) {
                float zoom = ((Number) zoomRatioLive.getValue()).floatValue();
                if (0.95F <= zoom && zoom <= 1.6F && exp != null && iso != null && evStep2 > 0.0F
                        && now - lastAutoExposureTime >= 450L) {
                    lastAutoExposureTime = now;
                    // The exposure amount is seconds times ISO, divided by 2 raised to the applied
                    // EV (index plus the engine's evOffset, times evStep2), which takes out the
                    // boost already applied. Example: 1/30 s at ISO 1600 gives about 53.3; at
                    // index 0 with offset 0 that is above 40 and counts toward turning the boost
                    // on.
                    double exposure = exp.longValue() / 1E09 * iso.intValue();
                    int index = this.brightnessIndex;
                    RawCameraEngine engine = this.cameraSession;
                    double linearLuma = exposure / Math.pow(2.0, (index + (engine != null ? engine.evOffset : 0)) * evStep2);
                    // 刚切换过档位的冷却期内不评估
                    if (now - lastEvSyncMillis < 1200L) {
                        burstCount = 0;
                        brightFrameCount = 0;
                        break autoBrightness;
                    }
                    if (this.brightnessIndex == 0) {
                        if (linearLuma > 40.0) {
                            burstCount++;
                            if (burstCount >= 2) {
                                burstCount = 0;
                                Range range = this.evRange2;
                                // The target index is v52.H of 1.3 / evStep2, passed to r03.l with
                                // evRange2's lower and upper bounds when the range is known; the
                                // boost turns on only if the result is above 0.
                                int bestIndex = v52.H(1.3F / evStep2);
                                if (range != null) {
                                    Comparable lower = range.getLower();
                                    int minIndex = ((Number) lower).intValue();
                                    Comparable upper = range.getUpper();
                                    int maxIndex = ((Number) upper).intValue();
                                    bestIndex = r03.l(bestIndex, minIndex, maxIndex);
                                }
                                if (bestIndex > 0) {
                                    this.brightnessIndex = bestIndex;
                                    exposureBoost.i(null, Boolean.TRUE);
                                    RawCameraEngine c = this.cameraSession;
                                    if (c != null) {
                                        c.setBrightnessIndex(bestIndex);
                                    }
                                    lastEvSyncMillis = now;
                                    Log.d("MolaCamera", "裸夜间提亮开启 idx=" + bestIndex + " (+" + (bestIndex * evStep2) + "EV)");
                                }
                            }
                            break autoBrightness;
                        }
                        // A reading at or below 40 resets the count, so the two bright readings
                        // must be consecutive.
                        burstCount = 0;
                        break autoBrightness;
                    }
                    // While boosted, a reading below 12 turns the boost off at once. Readings from
                    // 12 up to 26 must come on two consecutive evaluations, and 26 or more resets
                    // that count. For example, a boosted reading of 20 twice in a row drops to
                    // index 0.
                    if (linearLuma < 12.0) {
                        brightFrameCount = 0;
                        this.brightnessIndex = 0;
                        exposureBoost.i(null, Boolean.FALSE);
                        RawCameraEngine c = this.cameraSession;
                        if (c != null) {
                            c.setBrightnessIndex(0);
                        }
                        lastEvSyncMillis = now;
                        break autoBrightness;
                    }
                    if (linearLuma < 26.0) {
                        brightFrameCount++;
                        if (brightFrameCount >= 2) {
                            brightFrameCount = 0;
                            this.brightnessIndex = 0;
                            exposureBoost.i(null, Boolean.FALSE);
                            RawCameraEngine c = this.cameraSession;
                            if (c != null) {
                                c.setBrightnessIndex(0);
                            }
                            lastEvSyncMillis = now;
                        }
                        break autoBrightness;
                    }
                    brightFrameCount = 0;
                    break autoBrightness;
                }
            }
            // 变焦离开 0.95x~1.6x 时撤销提亮
            if (this.brightnessIndex != 0) {
                float zoom = ((Number) zoomRatioLive.getValue()).floatValue();
                if (!(0.95F <= zoom) || !(zoom <= 1.6F)) {
                    this.brightnessIndex = 0;
                    exposureBoost.i(null, Boolean.FALSE);
                    RawCameraEngine c = this.cameraSession;
                    if (c != null) {
                        c.setBrightnessIndex(0);
                    }
                    lastEvSyncMillis = now;
                    burstCount = 0;
                    brightFrameCount = 0;
                }
            }
        }

        // 自动微距：对焦距离顶到最近端时切到超广角，主体远离后退出
        String tid = cameraId;
        // The macro check runs at most every 250 ms and only with a camera id, AF state and focus
        // distance; the tid read above is the id sent to the engine on entry.
        if (now - lastFocusCheckTime >= 250L) {
            lastFocusCheckTime = now;
            if (tid != null && afState != null && focusDistance != null) {
                boolean active = microFocusActive;
                float minDistance = this.baseFocusDistance;
                if (!active) {
                    // To count toward entering, the base must be positive and the reading at least
                    // 85% of it; for example, a base of 10 needs 8.5 or more.
                    boolean focused = minDistance > 0f && focusDistance.floatValue() >= this.baseFocusDistance * 0.85f;
                    float zr = ((Number) zoomRatioLive.getValue()).floatValue();
                    // Outside zoom 0.9 to 1.15, or within 1200 ms of captureStartMillis, the count
                    // resets and the method returns; this is the last step, so nothing else is
                    // skipped.
                    if (!(0.9f <= zr) || !(zr <= 1.15f) || now - this.captureStartMillis <= 1200L) {
                        microFocusOnCount = 0;
                        return;
                    }
                    // A qualifying check adds one and any other check subtracts one, down to 0, so
                    // four net hits are needed; at 250 ms spacing that takes at least one second.
                    int count;
                    if (focused) {
                        count = microFocusOnCount + 1;
                    } else {
                        count = microFocusOnCount - 1;
                        if (count < 0) {
                            count = 0;
                        }
                    }
                    microFocusOnCount = count;
                    if (microFocusOnCount >= 4) {
                        microFocusOnCount = 0;
                        microFocusActive = true;
                        // flipState goes true and the engine handler gets a task carrying tid;
                        // leaving posts the same task kind with null.
                        flipState.i(null, Boolean.TRUE);
                        RawCameraEngine c = cameraSession;
                        if (c != null) {
                            Handler h3 = c.engineHandler;
                            if (h3 != null) h3.post(new RawCamTask(2, c, tid));
                        }
                        float min = this.baseFocusDistance;
                        Log.d("MolaCamera", "裸自动微距：绑超广角 id=" + tid + "（fd=" + focusDistance + " 顶到最近端 min=" + min + "，构图不变）");
                    }
                } else if (focusDistance < minDistance * 0.55f) {
                    microFocusOffCount++;
                    if (microFocusOffCount >= 4) {
                        microFocusOffCount = 0;
                        microFocusActive = false;
                        flipState.i(null, Boolean.FALSE);
                        RawCameraEngine c = cameraSession;
                        if (c != null) {
                            Handler h3 = c.engineHandler;
                            if (h3 != null) h3.post(new RawCamTask(2, c, null));
                        }
                        Log.d("MolaCamera", "裸自动微距：主体远离(fd=" + focusDistance + ")，退出");
                    }
                } else {
                    microFocusOffCount = 0;
                }
            }
        }
    }
}
