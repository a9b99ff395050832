/*
 * Looks for extra rear ultra-wide and tele cameras, logs what every listed camera offers, and
 * updates the low-light and flash settings. scanHiddenCameras picks a main camera from the listed
 * rear cameras and stops early if a listed rear camera already reaches ultra-wide. Otherwise it
 * passes the listed ids to listHiddenCameras and saves the best ultra-wide and tele entries under
 * CameraPrefs keys for a later start. logCameraTopology writes one diagnostic dump per instance.
 * setTorchEnabled flips the low-light frame-drop flag and re-applies capture settings, while
 * setFlashMode stores the mode and pushes it into imageCapture under that object's lock.
 */
package unnamed;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.util.SizeF;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;

public final class CameraController {
    public int lensIndex;
    public long lastScanTime;
    public long lastSwitchTime;
    public int fallbackLevel;
    /**
     * Volatile, so a write on one thread is visible to reads on other threads without locking.
     */
    public volatile long exposureTime;
    public int evIndex;
    public BoundCamera boundCamera;
    /**
     * setFlashMode pushes the mode here only when this is non-null, but it stores the mode string
     * in flashMode either way.
     */
    public StillCapture imageCapture;
    public CameraControls cameraControls;
    public ExposureController exposureController;
    public boolean hasFlash;
    public EncoderSettings encoderSettings;
    public BitmapSource bitmapSource;
    public boolean isCapturing;
    public RawCameraEngine rawEngine;
    public boolean isPaused;
    public int frameCount;
    public String activeCameraId;
    public CaptureSetup captureSetup;
    public RawSetup rawSetup;
    public volatile boolean isPreviewRunning;
    /**
     * Set before the dump starts, so logCameraTopology runs its body at most once per instance,
     * even when the dump throws part way through.
     */
    public boolean topologyLogged;
    public boolean isLogicalMulti;
    /**
     * setTorchEnabled changes this together with lowLightChangedAt and both frame counters, and it
     * does nothing when the requested value already matches.
     */
    public boolean lowLightFrameDrop;
    public int darkFrameCount;
    public int brightFrameCount;
    /**
     * Taken from SystemClock.elapsedRealtime, which counts from boot and is not moved by
     * wall-clock changes.
     */
    public long lowLightChangedAt;
    public volatile boolean isDestroyed;
    public float minZoomRatio;
    public final Context appContext;
    public final Handler mainHandler;
    public final LazyValue evRange;
    public final ExecutorService executor;
    public boolean isActive;
    public final LinkedHashSet cameraIdOrder;
    public boolean hasCameraOverride;
    public final StateHolder errorFlow;
    public float baseFocusDistance;
    public final StateHolder exposureRange;
    public final StateHolder flashState;
    public final StateHolder albumUpdater;
    public final long createdAt;
    /**
     * Holds "on", "auto" or any other string; setFlashMode maps these to 1, 0 and 2.
     */
    public String flashMode;

    /**
     * Only getCameraIdList can throw CameraAccessException out of this method in the shown code,
     * because a failure to read one camera's characteristics is caught below.
     */
    public final void scanHiddenCameras() throws CameraAccessException {
        Context context = this.appContext;
        CameraPrefs cameraPrefs = CameraPrefs.Companion.from(context);
        SharedPreferences sharedPrefs = cameraPrefs.prefs;
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        String[] cameraIdList = cameraManager.getCameraIdList();
        // The set drops duplicate ids, and its iteration order need not match the order of
        // getCameraIdList.
        HashSet<String> cameraIds = new HashSet<>(MediaUtils2.calculateReflectiveHashSetOf(cameraIdList.length));
        for (String id : cameraIdList) {
            cameraIds.add(id);
        }
        Float mainEquiv = null;
        boolean publishedUltraWide = false;
        for (String id : cameraIds) {
            Object result;
            // Any Throwable becomes a FailedResult and then null, so a camera whose
            // characteristics cannot be read is skipped instead of ending the scan.
            try {
                result = cameraManager.getCameraCharacteristics(id);
            } catch (Throwable e) {
                result = new FailedResult(e);
            }
            if (result instanceof FailedResult) {
                result = null;
            }
            CameraCharacteristics characteristics = (CameraCharacteristics) result;
            if (characteristics == null) continue;
            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            // Only cameras reporting LENS_FACING_BACK (1) are counted; front, external and missing
            // values are skipped.
            if (facing == null || facing.intValue() != 1) continue;
            Float equiv = equivalentFocalLength(characteristics);
            // The main camera is the published rear camera closest to a 26mm equivalent
            if (equiv != null
                    && (mainEquiv == null || Math.abs(equiv.floatValue() - 26.0F) < Math.abs(mainEquiv.floatValue() - 26.0F))) {
                // For example, with 24mm seen first and 27mm later, |27-26| = 1 beats |24-26| = 2,
                // so 27mm becomes main; the strict less-than keeps the earlier camera on an exact
                // tie.
                mainEquiv = equiv;
            }
            // CONTROL_ZOOM_RATIO_RANGE exists only from API 30; below that the range is null and
            // only the focal-length test can flag an ultra-wide.
            Range<Float> ratioRange = Build.VERSION.SDK_INT >= 30 ? characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) : null;
            // && binds tighter than ||, so either test alone is enough: a zoom range of [0.6, 10]
            // counts, and so does an 18mm equivalent.
            if (ratioRange != null && ratioRange.getLower().floatValue() < 0.95F || equiv != null && equiv < 20.0F) {
                publishedUltraWide = true;
            }
        }
        // With no main focal length, the 1.8x tele threshold below cannot be computed, so the scan
        // is recorded and returns without calling markScanDone.
        if (mainEquiv == null) {
            recordHiddenUltraWideScan(cameraPrefs, "\u8bfb\u4e0d\u5230\u5df2\u516c\u5e03\u4e3b\u6444\u7b49\u6548\u7126\u8ddd\uff08\u76f8\u673a\u670d\u52a1\u964d\u7ea7\uff1f\uff09");
            return;
        }
        // A listed ultra-wide ends the whole scan, including the tele search, and marks it done.
        if (publishedUltraWide) {
            Log.i("MolaCamera", "\u9690\u85cf\u8d85\u5e7f\u89d2\u53d1\u73b0\uff1a\u8df3\u8fc7 \u2014\u2014 \u5df2\u516c\u5e03\u540e\u6444\u672c\u8eab\u5c31\u591f\u5f97\u5230\u8d85\u5e7f\u89d2\uff0c\u65e0\u9700\u9690\u85cf\u955c\u5934");
            cameraPrefs.markScanDone();
            return;
        }
        // The timer covers only listHiddenCameras and the selection after it, not the loop over
        // the listed cameras.
        long scanStart = SystemClock.elapsedRealtime();
        ArrayList results = listHiddenCameras(cameraManager, cameraIds);
        HiddenCameraInfo candidateInfo = null;
        for (Object item : results) {
            HiddenCameraInfo info = (HiddenCameraInfo) item;
            // An entry is usable only if it is readable, not excluded and has status 0. The first
            // usable entry under 20mm in listHiddenCameras order wins, and a null focal length
            // counts as 99mm, so such an entry is never chosen.
            if (!info.readable || info.excluded || info.status != 0) continue;
            Float equiv = info.equivalentFocalLength;
            if ((equiv != null ? equiv.floatValue() : 99.0F) < 20.0F) {
                candidateInfo = info;
                break;
            }
        }
        // Tele candidates reach at least 1.8x the main camera's equivalent focal length
        ArrayList teleCandidates = new ArrayList<>();
        // With a 26mm main camera the threshold is 26 x 1.8 = 46.8mm, so a 70mm entry qualifies
        // and a 40mm one does not. A null focal length counts as 0 and is never added.
        for (Object item : results) {
            HiddenCameraInfo info = (HiddenCameraInfo) item;
            if (!info.readable || info.excluded || info.status != 0) continue;
            Float equiv = info.equivalentFocalLength;
            if ((equiv != null ? equiv.floatValue() : 0.0F) >= mainEquiv.floatValue() * 1.8F) {
                teleCandidates.add(item);
            }
        }
        // Pick the shortest tele candidate; the first one wins on ties
        Iterator teleIterator = teleCandidates.iterator();
        HiddenCameraInfo teleInfo;
        if (!teleIterator.hasNext()) {
            teleInfo = null;
        } else {
            teleInfo = (HiddenCameraInfo) teleIterator.next();
            if (teleIterator.hasNext()) {
                Float bestEquiv = teleInfo.equivalentFocalLength;
                float best = bestEquiv != null ? bestEquiv.floatValue() : Float.MAX_VALUE;
                do {
                    HiddenCameraInfo next = (HiddenCameraInfo) teleIterator.next();
                    Float nextEquiv = next.equivalentFocalLength;
                    float value = nextEquiv != null ? nextEquiv.floatValue() : Float.MAX_VALUE;
                    // Float.compare is positive only when best is strictly larger, so for 70, 52,
                    // 52 the first 52mm entry is kept.
                    if (Float.compare(best, value) > 0) {
                        teleInfo = next;
                        best = value;
                    }
                } while (teleIterator.hasNext());
            }
        }
        long scanTime = SystemClock.elapsedRealtime() - scanStart;
        boolean found = false;
        // A chosen ultra-wide entry always has a non-null focal length, because a null one counted
        // as 99mm and failed the under-20mm test.
        Float candEquiv = candidateInfo != null ? candidateInfo.equivalentFocalLength : null;
        if (candEquiv != null) {
            String candId = candidateInfo.id;
            // Each value is written by its own edit and asynchronous apply: the id, its focal
            // length, and the main focal length at scan time, so a later reader can compare
            // against the same main camera.
            sharedPrefs.edit().putString(cameraPrefs.prefKey("cand_id"), candId).apply();
            sharedPrefs.edit().putFloat(cameraPrefs.prefKey("cand_ef"), candEquiv.floatValue()).apply();
            sharedPrefs.edit().putFloat(cameraPrefs.prefKey("cand_main_ef"), mainEquiv.floatValue()).apply();
            Log.i("MolaCamera", "\u9690\u85cf\u8d85\u5e7f\u89d2\u53d1\u73b0\uff1a\u547d\u4e2d id=" + candidateInfo.id + " \u7b49\u6548=" + candEquiv + "mm\uff08\u4e3b\u6444 " + mainEquiv + "mm\uff09 \u626b\u63cf\u8017\u65f6 " + scanTime + "ms \u2192 \u5df2\u843d\u76d8\uff0c\u4e0b\u6b21\u51b7\u542f\u52a8\u505a open \u63a2\u6d4b");
            found = true;
        }
        Float teleEquiv = teleInfo != null ? teleInfo.equivalentFocalLength : null;
        if (teleInfo != null && teleEquiv != null) {
            String teleId = teleInfo.id;
            sharedPrefs.edit().putString(cameraPrefs.prefKey("tele_cand_id"), teleId).apply();
            sharedPrefs.edit().putFloat(cameraPrefs.prefKey("tele_cand_ef"), teleEquiv.floatValue()).apply();
            sharedPrefs.edit().putFloat(cameraPrefs.prefKey("tele_cand_main_ef"), mainEquiv.floatValue()).apply();
            // For example, 70mm over a 26mm main gives 2.692, formatted as "2.69" with the default
            // locale's decimal mark.
            String ratio = String.format("%.2f", new Object[]{Float.valueOf(teleEquiv.floatValue() / mainEquiv.floatValue())});
            Log.i("MolaCamera", "\u9690\u85cf\u957f\u7126\u53d1\u73b0\uff1a\u547d\u4e2d id=" + teleId + " \u7b49\u6548=" + teleEquiv + "mm \u00d7" + ratio + "\uff08\u4e3b\u6444 " + mainEquiv + "mm\uff09 \u626b\u63cf\u8017\u65f6 " + scanTime + "ms \u2192 \u5df2\u843d\u76d8\uff0c\u4e0b\u6b21\u51b7\u542f\u52a8\u505a open \u63a2\u6d4b");
            found = true;
        }
        // Either hit is enough: a tele-only hit also resets scan_attempts to zero and marks the
        // scan done.
        if (found) {
            sharedPrefs.edit().putInt(cameraPrefs.prefKey("scan_attempts"), 0).apply();
            cameraPrefs.markScanDone();
            return;
        }
        // The miss record counts every readable entry, including excluded ones and ones with a
        // non-zero status, and this path does not call markScanDone itself.
        int readableCount = 0;
        if (!results.isEmpty()) {
            for (Object item : results) {
                if (((HiddenCameraInfo) item).readable && ++readableCount < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        recordHiddenUltraWideScan(cameraPrefs, "\u672a\u547d\u4e2d\u72ec\u7acb\u8d85\u5e7f\u89d2/\u957f\u7126\uff08\u8bfb\u5230 " + readableCount + " \u9897\u9690\u85cf\u540e\u6444\uff0c\u626b\u63cf\u8017\u65f6 " + scanTime + "ms\uff09");
    }

    /**
     * The whole dump sits in one try block, so an exception on any listed camera ends the dump and
     * logs a warning instead of the closing line.
     */
    public final void logCameraTopology(CameraManager cameraManager, String mainCameraId) {
        if (this.topologyLogged) {
            return;
        }
        this.topologyLogged = true;
        try {
            Log.i("MolaCamera", "===== \u76f8\u673a\u62d3\u6251\u8bca\u65ad begin\uff08\u4e3b\u6444=" + mainCameraId + "\uff09=====");
            for (String cameraId : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                // LENS_FACING 1 is back and 0 is front; null or any other value, such as external,
                // falls to the last label.
                String facingLabel = facing != null && facing == 1 ? "\u540e" : (facing != null && facing == 0 ? "\u524d" : "\u5916/\u5176\u4ed6");
                float[] focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
                String focalText = focalLengths != null ? ArrayHelpers.joinToString(focalLengths, null, null, 63) : null;
                SizeF physicalSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
                Float equiv = equivalentFocalLength(characteristics);
                int[] capabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                // Capability 11 is REQUEST_AVAILABLE_CAPABILITIES_LOGICAL_MULTI_CAMERA; it also
                // decides below whether physical sub-cameras are listed.
                boolean logicalMulti = capabilities != null && ArrayHelpers.contains(11, capabilities);
                Float maxDigitalZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
                int sdk = Build.VERSION.SDK_INT;
                String zoomRange;
                // Below API 30 the zoom-ratio key does not exist, so a fixed placeholder is logged
                // instead of null.
                if (sdk < 30) {
                    zoomRange = "n/a(<R)";
                } else {
                    Range<Float> range = null;
                    try {
                        range = characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
                    } catch (Throwable ignored) {
                        // Some devices fail on this key; it is reported as missing
                    }
                    zoomRange = range != null ? range.toString() : null;
                }
                Log.i("MolaCamera", "\u62d3\u6251 \u76f8\u673a[" + cameraId + "] \u671d\u5411=" + facingLabel + " \u7126\u8ddd=" + focalText + " \u4f20\u611f\u5668=" + (physicalSize != null ? Float.valueOf(physicalSize.getWidth()) : null) + "x" + (physicalSize != null ? Float.valueOf(physicalSize.getHeight()) : null) + " \u7b49\u654835mm=" + equiv + " \u903b\u8f91\u591a\u6444=" + logicalMulti + " \u6700\u5927\u6570\u5b57\u53d8\u7126=" + maxDigitalZoom + " \u53d8\u7126\u8303\u56f4=" + zoomRange);
                StreamConfigurationMap streamConfigurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                // Format 256 is ImageFormat.JPEG and 32 is ImageFormat.RAW_SENSOR; a missing
                // stream map passes null for every size list.
                String jpegSizes = describeLargestSize1(streamConfigurationMap != null ? streamConfigurationMap.getOutputSizes(256) : null);
                String highResJpegSizes = describeLargestSize1(streamConfigurationMap != null ? streamConfigurationMap.getHighResolutionOutputSizes(256) : null);
                String rawSizes = describeLargestSize1(streamConfigurationMap != null ? streamConfigurationMap.getOutputSizes(32) : null);
                String maxResJpegSizes;
                // The maximum-resolution stream map was added in API 31, so older devices log a
                // placeholder.
                if (sdk >= 31) {
                    StreamConfigurationMap maxResolutionMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP_MAXIMUM_RESOLUTION);
                    maxResJpegSizes = describeLargestSize1(maxResolutionMap != null ? maxResolutionMap.getOutputSizes(256) : null);
                } else {
                    maxResJpegSizes = "n/a(<S)";
                }
                // Capability 16 is REQUEST_AVAILABLE_CAPABILITIES_ULTRA_HIGH_RESOLUTION_SENSOR.
                boolean ultraHighResSensor = capabilities != null && ArrayHelpers.contains(16, capabilities);
                Log.i("MolaCamera", "\u62d3\u6251   \u5206\u8fa8\u7387\u8bca\u65ad[" + cameraId + "] JPEG=" + jpegSizes + " \u9ad8\u5206JPEG=" + highResJpegSizes + " \u6ee1\u8840\u6a21\u5f0fJPEG=" + maxResJpegSizes + " RAW=" + rawSizes + " \u8d85\u9ad8\u5206\u4f20\u611f\u5668=" + ultraHighResSensor);
                // getPhysicalCameraIds needs API 28, and only logical multi-cameras have physical
                // sub-cameras to list.
                if (!logicalMulti || sdk < 28) continue;
                for (String physicalId : characteristics.getPhysicalCameraIds()) {
                    String details;
                    // Each physical camera has its own try, so an inaccessible one logs its
                    // exception class name and the loop moves on to the next id.
                    try {
                        CameraCharacteristics physical = cameraManager.getCameraCharacteristics(physicalId);
                        float[] physicalFocalLengths = physical.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
                        String physicalFocalText = physicalFocalLengths != null ? ArrayHelpers.joinToString(physicalFocalLengths, null, null, 63) : null;
                        SizeF sizeF = physical.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
                        // For example, 10 diopters gives 100 / 10 = 10.0cm; zero, which marks a
                        // fixed-focus lens, and null both get the fallback text.
                        Float minFocusDistance = physical.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
                        // Minimum focus distance is in diopters; convert to centimetres
                        String minFocusText = minFocusDistance != null && minFocusDistance > 0.0f ? String.format("%.1fcm", new Object[]{Float.valueOf(100.0f / minFocusDistance)}) : "\u672a\u77e5/\u5b9a\u7126";
                        StreamConfigurationMap physicalMap = physical.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                        Size[] sizeArray = physicalMap != null ? physicalMap.getOutputSizes(256) : null;
                        // Largest JPEG size by area; the first one wins on ties
                        Size largest = null;
                        if (sizeArray != null && sizeArray.length != 0) {
                            largest = sizeArray[0];
                            // The area is computed in long so width times height cannot overflow
                            // int, e.g. 4000 x 3000 = 12,000,000.
                            long largestArea = (long) largest.getWidth() * largest.getHeight();
                            for (int index = 1; index < sizeArray.length; index++) {
                                Size candidate = sizeArray[index];
                                long area = (long) candidate.getHeight() * candidate.getWidth();
                                if (largestArea < area) {
                                    largest = candidate;
                                    largestArea = area;
                                }
                            }
                        }
                        Float sensorWidth = sizeF != null ? Float.valueOf(sizeF.getWidth()) : null;
                        Float sensorHeight = sizeF != null ? Float.valueOf(sizeF.getHeight()) : null;
                        Float physicalEquiv = equivalentFocalLength(physical);
                        String largestText = largest != null ? largest.getWidth() + "x" + largest.getHeight() : "\u672a\u77e5";
                        details = "\u7126\u8ddd=" + physicalFocalText + " \u4f20\u611f\u5668=" + sensorWidth + "x" + sensorHeight + " \u7b49\u654835mm=" + physicalEquiv + " \u6700\u8fd1\u5bf9\u7126=" + minFocusText + " \u6700\u5927JPEG=" + largestText;
                    } catch (Exception exception) {
                        details = "\u4e0d\u53ef\u8bbf\u95ee(" + exception.getClass().getSimpleName() + ")";
                    }
                    Log.i("MolaCamera", "\u62d3\u6251   \u2514\u7269\u7406\u5b50\u955c\u5934[" + physicalId + "] " + details);
                }
            }
            Log.i("MolaCamera", "===== \u76f8\u673a\u62d3\u6251\u8bca\u65ad end =====");
        } catch (Throwable throwable) {
            Log.w("MolaCamera", "\u76f8\u673a\u62d3\u6251\u8bca\u65ad\u5931\u8d25", throwable);
        }
    }

    /**
     * Despite the torch name, this method only switches the low-light frame-drop flag; the reason
     * string is used only in the debug log.
     */
    public final void setTorchEnabled(boolean lowLightFrameDrop, BoundCamera boundCamera, String reason) {
        if (this.lowLightFrameDrop == lowLightFrameDrop) {
            return;
        }
        this.lowLightFrameDrop = lowLightFrameDrop;
        this.lowLightChangedAt = SystemClock.elapsedRealtime();
        // Both counters restart from zero on every real switch, so any streak counted before the
        // switch is discarded.
        this.darkFrameCount = 0;
        this.brightFrameCount = 0;
        // Capture settings are re-applied right away, so the bound camera picks up the new flag
        // without waiting for another trigger.
        this.applyCaptureSettings(boundCamera, null);
        Log.d("MolaCamera", AudioSourceState.concat("\u6697\u5149\u964d\u5e27", lowLightFrameDrop ? "\u5f00\u542f" : "\u64a4\u9500", "\uff08", reason, "\uff09"));
    }

    /**
     * The string is stored before the null check, so a mode set while imageCapture is null is
     * still kept in flashMode.
     */
    public final void setFlashMode(String flashMode) {
        this.flashMode = flashMode;
        StillCapture imageCapture = this.imageCapture;
        if (imageCapture == null) return;
        // "on" maps to 1, "auto" to 0, and every other string, including "off", maps to 2.
        int mode = flashMode.equals("on") ? 1 : (flashMode.equals("auto") ? 0 : 2);
        AppLog.debug("ImageCapture", "setFlashMode: flashMode = " + mode);
        if (mode != 0 && mode != 1 && mode != 2) {
            Errors.illegalArgument(AudioSourceState.concatNumber(mode, "Invalid flash mode: "));
            return;
        }
        // The integer mode is written and applied while holding imageCapture.flashModeLock, so it
        // cannot interleave with other holders of that lock.
        synchronized (imageCapture.flashModeLock) {
            imageCapture.flashMode = mode;
            imageCapture.applyFlashMode();
        }
    }
}
