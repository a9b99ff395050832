/*
 * Orders two objects by the rule that index picks: 12 sorts files by modification time, oldest
 * first; 14 sorts physical lenses by zoom ratio, smallest first.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class IndexedComparator implements Comparator {
    public final int index;

    public IndexedComparator(int index) {
        this.index = index;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (index) {
            case 12:
                // File.lastModified gives 0 for a missing file, so such a file sorts first.
                return Long.compare(((File) a).lastModified(), ((File) b).lastModified());
            case 14:
                return Float.compare(((PhysicalLens) a).zoomRatio, ((PhysicalLens) b).zoomRatio);
            default:
                throw new IllegalStateException("IndexedComparator " + index);
        }
    }
}
