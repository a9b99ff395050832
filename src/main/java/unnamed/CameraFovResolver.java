/*
 * Picks normalized focal intrinsics for the front or back camera and caches them per side.
 * getCameraFov scans the cameras facing the requested way and asks readIntrinsics about each one.
 * It keeps the camera whose field of view is nearest 65 degrees and reads that camera again to get
 * the result. If no camera gives usable data, it builds a synthetic value from a standard field of
 * view and tags it FALLBACK_FOV.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.SizeF;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.collections.ArraysKt;

public abstract class CameraFovResolver {
    /**
     * Keyed by "front" or "back". Once an entry is stored it is never replaced, so a fallback
     * result also stays for the life of the class.
     */
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    public static FocalIntrinsics getCameraFov(Context context, boolean useFront) {
        String key;
        if (useFront) {
            key = "front";
        } else {
            key = "back";
        }
        FocalIntrinsics cached = (FocalIntrinsics) cache.get(key);
        if (cached != null) {
            return cached;
        }
        String bestId = null;
        try {
            Object systemService = context.getSystemService("camera");
            CameraManager manager = (CameraManager) systemService;
            int targetFacing;
            if (useFront) {
                // 0 is CameraMetadata.LENS_FACING_FRONT.
                targetFacing = 0;
            } else {
                targetFacing = 1; // CameraMetadata.LENS_FACING_BACK
            }
            float bestDiffFromStandard = Float.MAX_VALUE;
            String[] cameraIds = manager.getCameraIdList();
            // Pick the camera whose field of view is closest to 65 degrees
            for (String id : cameraIds) {
                CameraCharacteristics chars;
                try {
                    chars = manager.getCameraCharacteristics(id);
                } catch (Exception e) {
                    // A camera whose characteristics can't be read is skipped, and the scan goes
                    // on.
                    continue;
                }
                Integer lensFacing = (Integer) chars.get(CameraCharacteristics.LENS_FACING);
                if (lensFacing != null && lensFacing.intValue() == targetFacing) {
                    FocalIntrinsics fov = readIntrinsics(context, id);
                    if (fov != null) {
                        // The field of view is 2·atan(1/(2·fx)), where fx is the focal length over
                        // the sensor's short side. For example, 4 mm over 4.8 mm gives fx≈0.833
                        // and atan(0.6)≈31°, so the field is about 62° and the diff is about 3.
                        float fovDeg = (float) (Math.toDegrees(Math.atan(1.0 / (((double) fov.focalX) * 2.0d))) * 2.0d);
                        float diff = Math.abs(fovDeg - 65.0f);
                        if (diff < bestDiffFromStandard) {
                            bestDiffFromStandard = diff;
                            bestId = id;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while scanning falls back to the default field of view
            bestId = null;
        }
        FocalIntrinsics result = null;
        if (bestId != null) {
            // The camera is read again instead of reusing the loop's value. If this second read
            // returns null, the fallback below applies.
            result = readIntrinsics(context, bestId);
        }
        if (result == null) {
            float standard;
            if (useFront) {
                standard = 55.0F;
            } else {
                standard = 65.0F;
            }
            // Inverts the formula above. For the back default of 65°, tan(32.5°)≈0.637 gives
            // fx≈0.785. The front default of 55° gives fx≈0.960.
            double hFov = Math.toRadians(standard / 2.0);
            float fx = (float) (1.0 / (Math.tan(hFov) * 2.0));
            // Setting fy to 0.75·fx matches a 4:3 sensor, where focal over the long side is three
            // quarters of focal over the short side; for example 0.785 gives 0.589.
            float fy = 0.75f * fx;
            result = new FocalIntrinsics(fx, fy, IntrinsicsSource.FALLBACK_FOV);
        }
        // putIfAbsent followed by get means that callers racing on an empty entry all return the
        // first instance stored.
        cache.putIfAbsent(key, result);
        FocalIntrinsics cachedResult = (FocalIntrinsics) cache.get(key);
        return cachedResult != null ? cachedResult : result;
    }

    /**
     * Divides the focal length by the sensor's short side and long side, so x always uses the
     * short side. Returns null when the focal length or sensor size is missing or non-positive, or
     * when any camera call throws.
     */
    public static FocalIntrinsics readIntrinsics(Context context, String cameraId) {
        try {
            Object systemService = context.getSystemService("camera");
            CameraManager manager = (CameraManager) systemService;
            CameraCharacteristics chars = manager.getCameraCharacteristics(cameraId);
            float[] focalLengths = (float[]) chars.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
            Float focalLength = null;
            if (focalLengths != null) {
                // Only the first listed focal length is used, and an empty array leaves it null.
                focalLength = ArraysKt.firstOrNull(focalLengths);
            }

            Float sensorWidth = null;
            Float sensorHeight = null;
            SizeF sensorSize = chars.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
            if (sensorSize != null) {
                sensorWidth = Float.valueOf(sensorSize.getWidth());
            }
            if (sensorSize != null) {
                sensorHeight = Float.valueOf(sensorSize.getHeight());
            }

            if (focalLength != null && sensorWidth != null && sensorHeight != null
                    && !(focalLength <= 0.0f) && !(sensorWidth <= 0.0f) && !(sensorHeight <= 0.0f)) {
                // Example: a 4 mm focal length on a 6.4 × 4.8 mm sensor gives (0.833, 0.625).
                float shortSide = Math.min(sensorWidth, sensorHeight);
                float longSide = Math.max(sensorWidth, sensorHeight);
                return new FocalIntrinsics(
                        focalLength / shortSide,
                        focalLength / longSide,
                        IntrinsicsSource.INTRINSICS);
            }
        } catch (Exception e) {
        }
        return null;
    }
}
