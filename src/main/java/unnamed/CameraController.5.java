/*
 * Gathers camera2 data for the current lens and builds capture settings from it. buildCameraParams
 * reports the 35mm-equivalent focal length, aperture, exposure time and ISO for a shot. Focal and
 * aperture are read from CameraManager once per lens facing and cached in volatile fields, while
 * exposure time and ISO are written elsewhere and only read here. applyFpsRange picks a preview
 * frame-rate range and adds stabilization, antibanding and AE-lock options, then submits them all
 * in one request. applyHalQualityMode sets edge and noise-reduction modes on a capture builder.
 * setResolution records the video size and rebinds only in video mode while nothing is recording.
 */
package unnamed;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;
import android.util.Range;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public final class CameraController {
    public final Context appContext;

    public final ExecutorService executor;

    public final int maxPreviewFps;

    public final ConfigReader evRange;

    public final CameraConfig exposureRange;

    public final CameraConfig autoExposureLock;

    public final CameraConfig zoomRatioLive;

    public final CameraConfig rebindCount;

    public boolean isPaused;

    /**
     * True whenever cameraSession holds an engine; no other state is consulted.
     */
    public final boolean isSessionActive() {
        return cameraSession != null;
    }

    /**
     * Lower bound of the range last chosen by applyFpsRange, e.g. 15 after picking [15, 30].
     */
    public int currentFps;
    public long lastFrameTime2;

    public RawCameraEngine cameraSession;

    public BitmapSource cameraInfo;

    public RawTileUploader rawUploader;

    public RawFullCapture rawFullCapture;

    /**
     * Written outside this class and read once per buildCameraParams call; zero or negative is
     * reported as null.
     */
    public volatile long exposureTime;

    /**
     * Same contract as exposureTime: a value of 0 or less makes the reported ISO null.
     */
    public volatile int isoValue;

    public boolean aeLockEnabled;

    public FocusTarget zoomState;

    public SystemZoomEngine systemZoomFallback;

    public boolean switchingZoom;

    public SlowMotionCtrl slowMotionCtrl;

    public int baseZoomIndex;

    public float baseFocusDistance;

    /**
     * Set on the first applyFpsRange call so the device's list of frame-rate ranges is logged only
     * once.
     */
    public boolean closing3;

    public boolean hasFlash;

    public boolean lensLocked;

    public boolean videoMode;

    public boolean captionEnabled;

    /**
     * Non-null while a recording is in progress; setResolution then stores the new size without
     * rebinding.
     */
    public volatile ZoneDispatcherHolder activeRecording;

    public LifecycleChecker cameraSettings;

    public StampRenderer cameraState;

    /**
     * Lazily filled cache of (equivalent focal, aperture) per facing; a failed query stores (0,
     * 0), so the query is not retried while the cached object stays.
     */
    public volatile ApertureInfo backCameraInfo;

    public volatile ApertureInfo frontCameraInfo;

    /**
     * Any value that cannot be established comes back as null rather than a guess, except the
     * focal length, which falls back to a 24mm base.
     */
    public final CameraParams buildCameraParams() {
        boolean isFront = ((Boolean) autoExposureLock.getValue()).booleanValue();

        // 按前后镜头缓存等效焦距与光圈，首次取用时从 camera2 查询
        ApertureInfo info = (isFront ? frontCameraInfo : backCameraInfo);
        // The query runs only the first time each facing is needed; later calls reuse the cached
        // pair.
        if (info == null) {
            try {
                Object systemService = appContext.getSystemService("camera");
                CameraManager manager = (CameraManager) systemService;
                int iLensFacing = isFront ? 0 : 1; // CameraCharacteristics.LENS_FACING: BACK=1 FRONT=0

                float bestFocal = 0f;
                float bestAperture = 0f;
                for (String cameraId : manager.getCameraIdList()) {
                    CameraCharacteristics characteristics;
                    try {
                        characteristics = manager.getCameraCharacteristics(cameraId);
                    } catch (Exception e) {
                        // A camera whose characteristics cannot be read is skipped instead of
                        // aborting the whole search.
                        continue;
                    }
                    Integer num = (Integer) characteristics.get(CameraCharacteristics.LENS_FACING);
                    if (num != null && num == iLensFacing) {
                        Float eqFocal = equivalentFocalLength(characteristics);
                        if (eqFocal != null) {
                            float eq = eqFocal;
                            float[] floatArray = (float[]) characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES);
                            Float apt = (floatArray != null ? ArrayUtils.pickOrNull(floatArray) : null);
                            // An aperture of 0 marks "unknown" and later turns into a null
                            // f-number.
                            float apertureValue = (apt != null ? apt : 0f);
                            // 优先等效焦距 15–45mm 的镜头，否则保留第一个有焦距的镜头
                            boolean qual = (15f <= eq && eq <= 45f);
                            boolean curQual = (bestFocal != 0f && 15f <= bestFocal && bestFocal <= 45f);
                            // The first lens with a focal length is kept, and it is replaced only
                            // once by a lens in 15–45mm. Example: lens A at 13mm is kept, then
                            // lens B at 26mm replaces it, and a third lens at 28mm would not
                            // replace B.
                            if (bestFocal == 0f || (qual && !curQual)) {
                                bestFocal = eq; bestAperture = apertureValue;
                            }
                            // The search stops at a lens in the 15–45mm band once the kept
                            // aperture is positive. If the kept in-band lens has aperture 0, the
                            // loop keeps scanning but no later lens can replace it.
                            if (qual && bestAperture > 0f) break;
                        }
                    }
                }
                info = new ApertureInfo(bestFocal, bestAperture);
            } catch (Exception e2) {
                // Any failure, such as a missing camera service, is cached as zeros so the 24mm
                // fallback below applies.
                info = new ApertureInfo(0f, 0f);
            }
            if (isFront) {
                frontCameraInfo = info;
            } else {
                backCameraInfo = info;
            }
        }
        float baseFocalMm = ((Number) info.first).floatValue();
        float apertureRaw = ((Number) info.second).floatValue();
        // Written as a negated comparison so that 0, negative and NaN all fall back to 24mm.
        if (!(baseFocalMm > 0f)) {
            baseFocalMm = 24.0f;
        }

        // 变焦倍率过小视为无效，按 1 倍计
        Object zoomValue = zoomRatioLive.getValue();
        // Ratios of 0.05 or less count as 1×. Example: base 24mm at ratio 2.0 gives 48, and at
        // ratio 0.0 gives 24.
        Float zoomRatio = (((Number) zoomValue).floatValue() > 0.05f ? (Float) zoomValue : null);
        int value4 = MathUtils.roundToInt(baseFocalMm * (zoomRatio != null ? zoomRatio : 1.0f));
        Integer focal35mm;
        Integer num2 = value4;
        // Only results from 5 to 1200 inclusive are reported; anything else makes the focal length
        // null.
        if (5 <= value4 && value4 < 1201) {
            focal35mm = num2;
        } else {
            focal35mm = null;
        }

        Float apertureFNumber = null;
        if (apertureRaw > 0f) {
            apertureFNumber = apertureRaw;
        }

        // The volatile field is copied to a local once so the test and the reported value agree.
        long exposureTimeNs = this.exposureTime;
        Long l = exposureTimeNs > 0L ? Long.valueOf(exposureTimeNs) : null;

        int iso = this.isoValue;
        Integer num5 = iso > 0 ? Integer.valueOf(iso) : null;

        return new CameraParams(focal35mm, apertureFNumber, l, num5);
    }

    public final boolean isSavedFlagEnabled(FocusTarget target) {
        // Only a target that has a tele lens and no main lens can return true.
        boolean teleForced = (target.mainLens == null) && (target.teleLens != null);

        if (!teleForced) {
            return false;
        }
        CameraPrefs compatPrefs = CameraPrefs.defaultInstance.of(appContext);
        // Both preference flags must be true; a missing key reads as false, so a device never
        // probed returns false.
        return compatPrefs.prefs.getBoolean(compatPrefs.teleHalSatProbedKey(), false)
                && compatPrefs.prefs.getBoolean(compatPrefs.teleHalSatWorksKey(), false);
    }

    public final void applyHalQualityMode(RequestHolder2 holder, String cameraIdStr) {
        CaptureRequestBuilder2 reqBuilder = holder.builder;
        // A null id leaves the builder untouched.
        if (cameraIdStr == null) {
            return;
        }
        try {
            Object systemService = appContext.getSystemService("camera");
            CameraCharacteristics characteristics = ((CameraManager) systemService).getCameraCharacteristics(cameraIdStr);
            int[] edgeModes = (int[]) characteristics.get(CameraCharacteristics.EDGE_AVAILABLE_EDGE_MODES);
            int[] noiseModes = (int[]) characteristics.get(CameraCharacteristics.NOISE_REDUCTION_AVAILABLE_NOISE_REDUCTION_MODES);
            boolean edgeOn = false;
            // Mode 2, which the log reports as the high-quality setting, is set only when the lens
            // lists it; otherwise the HAL default stays.
            if (edgeModes != null && ArrayUtils.contains(2, edgeModes)) {
                reqBuilder.insertOption(CaptureKeys.toOption(CaptureRequest.EDGE_MODE), UpdatePolicy.ALWAYS_OVERRIDE, 2);
                edgeOn = true;
            }
            boolean noiseOn = false;
            if (noiseModes != null && ArrayUtils.contains(2, noiseModes)) {
                reqBuilder.insertOption(CaptureKeys.toOption(CaptureRequest.NOISE_REDUCTION_MODE), UpdatePolicy.ALWAYS_OVERRIDE, 2);
                noiseOn = true;
            }
            Log.i("MolaCamera", "成片 HAL 高质量档: edge=" + edgeOn + " 降噪=" + noiseOn + " (支持的 edge=" + (edgeModes != null ? ArrayUtils.describe(edgeModes) : null) + " nr=" + (noiseModes != null ? ArrayUtils.describe(noiseModes) : null) + ") 镜头=" + cameraIdStr);
        } catch (Exception e) {
            // A failed lookup only logs, and the builder keeps whatever options were already
            // inserted.
            Log.w("MolaCamera", "设置 HAL 高质量档失败，保持默认", e);
        }
    }

    public int fallbackLevel;

    public final float getZoomRatio() {
        // Reports 1× unless the lens is locked and a zoom state exists.
        return lensLocked && zoomState != null ? zoomState.zoomRatio : 1f;
    }

    public int videoWidth;
    public int videoHeight;

    public volatile boolean released;

    public final void setResolution(int width, int height) {
        // Repeating the same size is a no-op, so no log line and no rebind.
        if (this.videoWidth == width && this.videoHeight == height) return;
        this.videoWidth = width;
        this.videoHeight = height;
        Log.i("MolaCamera", LogText.builder(width, height, "录像规格改为 ", "p/", "fps（视频模式=")
                .append(this.videoMode).append(" 录制中=").append(activeRecording != null).append("）").toString());
        // During a recording the new size is only stored. Nothing re-applies it automatically when
        // the recording ends.
        if (activeRecording != null) return;
        if (this.videoMode) this.rebindCamera();
    }

    /**
     * Every option goes into one frameBuilder that is submitted at the end, so an exception
     * anywhere before that applies none of them. The branch taken depends on fixedRecording first
     * and on focusLocked second.
     */
    public final void applyFpsRange(CameraConfigInfo config, Integer fixedRecording) {

        try {
            CameraCharacteristicsCompat2 chars = CameraCharacteristicsCompat2.of(config.getCameraInfo());
            CaptureRequestBuilder2 frameBuilder = CaptureRequestBuilder2.create();
            Range<Integer>[] fpsRanges = (Range<Integer>[]) chars.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            if (!this.closing3) {
                this.closing3 = true;
                Log.i("MolaCamera", "本机可用帧率档 = " + (fpsRanges != null ? ArrayUtils.joinWithDefaults(63, fpsRanges) : "null") + "（下限决定最长曝光：30→1/30s、15→1/15s）");
            }

            Range<Integer> fpsRange = null;
            // Recording needs a constant rate. Example: with ranges [15,30], [30,30] and [7,30], a
            // fixed rate of 30 picks [30,30].
            if (fixedRecording != null) {
                if (fpsRanges != null) {
                    for (Range<Integer> rr : fpsRanges) {
                        if (Equality.areEqual(rr.getLower(), fixedRecording) && Equality.areEqual(rr.getUpper(), fixedRecording)) {
                            fpsRange = rr;
                            break;
                        }
                    }
                }
                // With no exact match, a range whose upper bound equals the requested rate is
                // used, taking the highest lower bound.
                if (fpsRange == null && fpsRanges != null) {
                    ArrayList<Range<Integer>> thirty = new ArrayList<>();
                    for (Range<Integer> rr : fpsRanges) {
                        if (Equality.areEqual(rr.getUpper(), fixedRecording)) {
                            thirty.add(rr);
                        }
                    }
                    // 取下限最高的一档
                    for (Range<Integer> rr : thirty) {
                        if (fpsRange == null || fpsRange.getLower().compareTo(rr.getLower()) < 0) {
                            fpsRange = rr;
                        }
                    }
                }
                // The last recording fallback takes any range topping out at 24–30 fps, again with
                // the highest lower bound. Example: a request of 60 on the ranges above yields
                // [30,30].
                if (fpsRange == null && fpsRanges != null) {
                    ArrayList<Range<Integer>> closest = new ArrayList<>();
                    for (Range<Integer> rr : fpsRanges) {
                        Comparable upper = rr.getUpper();
                        int upperVal = ((Number) upper).intValue();
                        if (24 <= upperVal && upperVal < 31) {
                            closest.add(rr);
                        }
                    }
                    // 取下限最高的一档
                    for (Range<Integer> rr : closest) {
                        if (fpsRange == null || fpsRange.getLower().compareTo(rr.getLower()) < 0) {
                            fpsRange = rr;
                        }
                    }
                }
            } else if (this.focusLocked) {

                if (fpsRanges != null) {
                    ArrayList<Range<Integer>> keep = new ArrayList<>();
                    for (Range<Integer> rr : fpsRanges) {
                        int lowerVal = ((Number) rr.getLower()).intValue();
                        if (lowerVal >= 15) {
                            keep.add(rr);
                        }
                    }
                    // Candidates are sorted by the keys of the two DispatchMapper selectors and
                    // the first is taken. Whenever one candidate exists this yields a range.
                    fpsRange = (Range<Integer>) CollectionUtils.firstOrNull(CollectionUtils.sortedWith(keep, ComparatorFactory.compareBy(new DispatchMapper(1), new DispatchMapper(2))));
                }
                // Reached only when no range has a lower bound of 15 or more. It picks the
                // upper-30 range with the lowest lower bound, which the log reports as the longest
                // exposure allowed.
                if (fpsRange == null && fpsRanges != null) {
                    ArrayList<Range<Integer>> thirty = new ArrayList<>();
                    for (Range<Integer> rr : fpsRanges) {
                        Integer upper = rr.getUpper();
                        if (upper != null && upper.intValue() == 30) {
                            thirty.add(rr);
                        }
                    }
                    // 取下限最低的一档，允许最长曝光
                    for (Range<Integer> rr : thirty) {
                        if (fpsRange == null || fpsRange.getLower().compareTo(rr.getLower()) > 0) {
                            fpsRange = rr;
                        }
                    }
                }
            } else {
                // By default the lowest lower bound of at least 15 is taken among upper-30 ranges.
                // Example: [15,30] beats [30,30], and [7,30] is excluded.
                if (fpsRanges != null) {
                    ArrayList<Range<Integer>> high = new ArrayList<>();
                    for (Range<Integer> rr : fpsRanges) {
                        Integer upper = rr.getUpper();
                        if (upper != null && upper.intValue() == 30 && ((Number) rr.getLower()).intValue() >= 15) {
                            high.add(rr);
                        }
                    }
                    // 取下限最低的一档
                    for (Range<Integer> rr : high) {
                        if (fpsRange == null || fpsRange.getLower().compareTo(rr.getLower()) > 0) {
                            fpsRange = rr;
                        }
                    }
                }
                // Widens the upper bound to 24–30 while still requiring a lower bound of at least
                // 15.
                if (fpsRange == null && fpsRanges != null) {
                    ArrayList<Range<Integer>> closest = new ArrayList<>();
                    for (Range<Integer> rr : fpsRanges) {
                        Comparable upper = rr.getUpper();
                        int upperVal = ((Number) upper).intValue();
                        if (24 <= upperVal && upperVal < 31 && ((Number) rr.getLower()).intValue() >= 15) {
                            closest.add(rr);
                        }
                    }
                    // 取下限最低的一档
                    for (Range<Integer> rr : closest) {
                        if (fpsRange == null || fpsRange.getLower().compareTo(rr.getLower()) > 0) {
                            fpsRange = rr;
                        }
                    }
                }
                // The last default fallback drops the 15 fps floor and takes the highest lower
                // bound among 24–30 upper bounds.
                if (fpsRange == null && fpsRanges != null) {
                    ArrayList<Range<Integer>> closest = new ArrayList<>();
                    for (Range<Integer> rr : fpsRanges) {
                        Comparable upper = rr.getUpper();
                        int upperVal = ((Number) upper).intValue();
                        if (24 <= upperVal && upperVal < 31) {
                            closest.add(rr);
                        }
                    }
                    // 取下限最高的一档
                    for (Range<Integer> rr : closest) {
                        if (fpsRange == null || fpsRange.getLower().compareTo(rr.getLower()) < 0) {
                            fpsRange = rr;
                        }
                    }
                }
            }
            // If no range qualifies, no frame-rate option is sent and currentFps keeps its
            // previous value.
            if (fpsRange != null) {
                frameBuilder.putOption(CaptureKeys.toOption(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE), fpsRange);
                // Records the lower bound, which the earlier log text ties to the longest allowed
                // exposure (30 → 1/30s).
                currentFps = fpsRange.getLower().intValue();
                String reason = fixedRecording != null ? "录制中：锁定恒帧率"
                        : this.focusLocked ? "暗光降帧：最长曝光 1/" + fpsRange.getLower() + "s，换低 ISO 降噪"
                        : "下限保底 15 fps 保过渡丝滑";
                Log.d("MolaCamera", "预览帧率范围 " + fpsRange + "（" + reason + "）");
            }
            // Reads the optical-stabilization modes; mode 1 is requested only when the lens lists
            // it.
            int[] colorCorrectionModes = (int[]) chars.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
            if (colorCorrectionModes != null && ArrayUtils.contains(1, colorCorrectionModes)) {
                frameBuilder.putOption(CaptureKeys.toOption(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE), 1);
                Log.d("MolaCamera", "已开启光学防抖 OIS");
            }
            int[] availableAntibandingModes = (int[]) chars.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES);
            // Mode 0 is set only when advertised; the log line reports it as OFF, which removes
            // the flicker-driven quantization of exposure time.
            if (availableAntibandingModes != null && ArrayUtils.contains(0, availableAntibandingModes)) {
                int antibandingMode = 0;
                frameBuilder.putOption(CaptureKeys.toOption(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE), antibandingMode);
                Log.d("MolaCamera", "防频闪模式=" + 0 + "（0=OFF 1=50Hz 2=60Hz 3=AUTO）→ 解除曝光时长量化");
            } else {
                Log.d("MolaCamera", "本机未广告防频闪模式 0（可用=" + (availableAntibandingModes != null ? ArrayUtils.describe(availableAntibandingModes) : null) + "）→ 保持 HAL 默认");
            }
            // AE lock is only ever added here, never set to false; when the flag is off the
            // request leaves the lock key out.
            if (this.aeLockEnabled) {
                frameBuilder.putOption(CaptureKeys.toOption(CaptureRequest.CONTROL_AE_LOCK), Boolean.TRUE);
            }
            CameraControlImplementation cameraControlImpl = config.getCameraControl().getImplementation();
            // A controller without the Camera2 backend makes this check throw, and the catch below
            // logs the error without submitting.
            Checks.checkArgument(cameraControlImpl instanceof Camera2ControlBackend, "CameraControl doesn't contain Camera2 implementation.");
            ((Camera2ControlBackend) cameraControlImpl).requestApplier.submit(new CameraInternalHolder(RequestOptionsUtils.from(frameBuilder), 7));
        } catch (Throwable error) {
            Log.w("MolaCamera", "设置会话请求项失败", error);
        }
    }

    /**
     * Read by applyFpsRange to choose the preview range strategy, so it must be set before that
     * call.
     */
    public boolean focusLocked;
}
