/*
 * Selects, for CameraX, only the cameras whose Camera2 camera id equals the stored key, keeping
 * their input order; if none match, the returned list is empty and a null input list throws.
 */
package unnamed;

import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;
import java.util.ArrayList;
import java.util.List;

public final class KeyFilter implements CameraFilter {
    public final String key;

    public KeyFilter(String key) {
        this.key = key;
    }

    @Override
    public final ArrayList filter(List list) {
        list.getClass();
        final Iterable items = (Iterable)list;
        final ArrayList matches = new ArrayList();
        for (Object item : items) {
            // Every item must be a CameraInfo, or the cast throws; matches keep their input
            // order.
            final CameraInfo cameraInfoSource = (CameraInfo)item;
            if (ObjectsUtil.areEqual(Camera2CameraInfo.from(cameraInfoSource).getCameraId(), this.key)) {
                matches.add(item);
            }
        }
        return matches;
    }

}
