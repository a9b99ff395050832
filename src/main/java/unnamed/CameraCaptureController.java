/*
 * Tracks the resources for reprocessing captured images within a camera session. The constructor
 * records whether the camera lists capability 4 and whether ZslDisablerQuirk is present. reset
 * then tears down the held resources in a fixed order: it closes the session handle, clears the
 * component holder's active flag, closes each item left in imagePool, and releases the image
 * holder. It nulls each field after handling it, so a second call skips those steps.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.internal.compat.quirk.ZslDisablerQuirk;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraCaptureController {

    public final CameraCharacteristicsCompat characteristics;

    public final TaskExecutor executor;

    public final ObjectPool imagePool;

    public SessionHandle sessionHandle;

    public ImageHolder imageHolder;

    public ComponentHolder componentHolder;

    public boolean zslDisabled;

    public boolean zslSuspended;

    public boolean privateReprocessingSupported;

    public boolean disabledByQuirk;

    /**
     * The capability scan stops at the first match. A null capabilities array leaves
     * privateReprocessingSupported false.
     */
    public CameraCaptureController(CameraCharacteristicsCompat characteristics, TaskExecutor executor) {
        boolean z;
        this.zslDisabled = false;
        this.zslSuspended = false;
        this.privateReprocessingSupported = false;
        this.disabledByQuirk = false;
        this.characteristics = characteristics;
        this.executor = executor;
        int[] capabilities = (int[]) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        z = false;
        if (capabilities != null) {
            int length = capabilities.length;
            int i = 0;
            while (i < length) {
                // 4 is the PRIVATE_REPROCESSING capability
                if (capabilities[i] == 4) {
                    z = true;
                    break;
                }
                i++;
            }
        }
        this.privateReprocessingSupported = z;
        // This is true whenever the global Quirks registry returns an entry for ZslDisablerQuirk,
        // independent of the capability scan.
        this.disabledByQuirk = Quirks.INSTANCE.get(ZslDisablerQuirk.class) != null;
        this.imagePool = new ObjectPool(3, new ThrowHelper(20));
    }

    public final void reset() {
        try {
            SessionHandle sessionHandle = this.sessionHandle;
            if (sessionHandle != null) {
                sessionHandle.close();
                // The field is cleared only after close returns, so if close throws the handle
                // stays set and a later reset tries it again.
                this.sessionHandle = null;
            }
            ComponentHolder componentHolder = this.componentHolder;
            if (componentHolder != null) {
                ((AtomicBoolean) componentHolder.activeFlag).set(false);
                this.componentHolder = null;
            }
            // Drains the pool by acquiring until isEmpty, which relies on acquire taking the item
            // out of the pool; otherwise this loop would not end.
            while (!this.imagePool.isEmpty()) {
                ((PooledItem) this.imagePool.acquire()).close();
            }
            ImageHolder imageHolder = this.imageHolder;
            if (imageHolder != null) {
                imageHolder.release();
                this.imageHolder = null;
            }
        } catch (Throwable throwable) {
            // A failure in any step skips the steps after it, so those fields keep their values;
            // the throwable itself propagates unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from close() without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
