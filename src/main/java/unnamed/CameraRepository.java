/*
 * Picks a camera manager implementation by Android API level and caches a characteristics wrapper
 * per camera ID. create chooses the Api30, Api29 or Api28 manager on SDK 30, 29 or 28 and above,
 * passing a null second argument. Below 28 it uses the base manager with a CameraHandlerExecutor
 * built from the caller's Handler. Camera2 access errors come back as CameraApiException.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.util.ArrayMap;

public final class CameraRepository {
    public final CameraManagerBase cameraManager;
    public final ArrayMap<String, CameraCharacteristicsWrapper> cameraCache =
            new ArrayMap<>(4);

    public static CameraRepository create(Context ctx, Handler handler) {
        // The checks run from the highest level down, so SDK 33 gets Api30CameraManager and SDK 27
        // gets the handler-backed base.
        CameraManagerBase cm = (Build.VERSION.SDK_INT >= 30)
                ? new Api30CameraManager(ctx, null)
                : (Build.VERSION.SDK_INT >= 29)
                    ? new Api29CameraManager(ctx, null)
                    : (Build.VERSION.SDK_INT >= 28)
                        ? new Api28CameraManager(ctx, null)
                        : new CameraManagerBase(ctx, new CameraHandlerExecutor(handler));

        return new CameraRepository(cm);
    }

    public String[] getCameraIdList2() throws CameraApiException {
        CameraManagerBase cm =
                this.cameraManager;

        try {
            return ((CameraManager) cm.manager).getCameraIdList();
        } catch (CameraAccessException e) {
            throw new CameraApiException(e);
        }
    }

    public CameraCharacteristicsWrapper getCameraCharacteristics(String cameraId)
            throws CameraApiException {

        // ArrayMap is not thread-safe, so the lookup and the insert sit in one lock. Concurrent
        // callers asking for the same ID then build at most one wrapper and share it.
        synchronized (this.cameraCache) {
            CameraCharacteristicsWrapper cc =
                    this.cameraCache.get(cameraId);

            if (cc == null) {
                try {
                    CameraCharacteristics raw =
                            this.cameraManager.getCharacteristics(cameraId);

                    cc = new CameraCharacteristicsWrapper(raw, cameraId);
                    this.cameraCache.put(cameraId, cc);
                } catch (AssertionError ae) {
                    // An AssertionError from the manager becomes a CameraApiException. Nothing is
                    // cached in that case, so a later call for the same ID tries again.
                    throw new CameraApiException(ae.getMessage(), ae);
                }
            }
            return cc;
        }
    }

    public CameraRepository(CameraManagerBase cm) {
        this.cameraManager = cm;
    }
}
