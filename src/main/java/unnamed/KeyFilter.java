package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class KeyFilter implements ListFilter {
    public final String key;

    public KeyFilter(String key) {
        this.key = key;
    }

    @Override
    public final ArrayList filterByKey(List list) {
        // A null list throws NullPointerException here, before any item is read.
        list.getClass();
        final Iterable items = (Iterable)list;
        final ArrayList matches = new ArrayList();
        for (Object item : items) {
            // Every item must be a CameraInfoSource, or the cast throws; matches keep their input
            // order.
            final CameraInfoSource cameraInfoSource = (CameraInfoSource)item;
            if (ObjectsUtil.equal(((CameraIdInfo)CameraCharacteristicsCompat2.readIdInfo(cameraInfoSource).second).cameraId, this.key)) {
                matches.add(item);
            }
        }
        return matches;
    }

}
