/*
 * Builds a cache key from a File's path, appending ':' and its last-modified time when
 * includeModifiedDate is set.
 */
package unnamed;

import java.io.File;

public final class FileCacheKeyer implements CacheKeyer {
    public final boolean includeModifiedDate;

    public FileCacheKeyer(boolean includeModifiedDate) {
        this.includeModifiedDate = includeModifiedDate;
    }

    @Override
    public final String keyFor(Object data, KeyerOptions options) {
        File file = (File) data;
        if (includeModifiedDate) {
            // For example "/x/a.png:42"; a missing file reports 0.
            return file.getPath() + ':' + file.lastModified();
        }
        return file.getPath();
    }
}
