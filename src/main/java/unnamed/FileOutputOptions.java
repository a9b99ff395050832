/*
 * Immutable settings for recording to a file: a size limit, a duration limit and the target file,
 * with no location ever attached.
 */
package unnamed;

import android.location.Location;

import java.io.File;

public final class FileOutputOptions extends AppLog {
    public final long fileSizeLimit;
    public final long durationLimitMillis;
    public final File file;

    public FileOutputOptions(long fileSizeLimit, long durationLimitMillis, File file) {
        this.fileSizeLimit = fileSizeLimit;
        this.durationLimitMillis = durationLimitMillis;
        this.file = file;
    }

    @Override
    public final long getFileSizeLimit() {
        return this.fileSizeLimit;
    }

    @Override
    public final long getDurationLimitMillis() {
        return this.durationLimitMillis;
    }

    @Override
    public final Location getLocation() {
        return null;
    }

    /**
     * Compares all three fields, and hashCode mixes the same three, so equal options hash alike.
     * file must be non-null for either method to work.
     */
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FileOutputOptions)) {
            return false;
        }
        FileOutputOptions that = (FileOutputOptions) o;
        return this.fileSizeLimit == that.fileSizeLimit && this.durationLimitMillis == that.durationLimitMillis && this.file.equals(that.file);
    }

    public final int hashCode() {
        long sizeLimit = this.fileSizeLimit;
        long durationLimit = this.durationLimitMillis;
        return this.file.hashCode() ^ (((int) (sizeLimit ^ sizeLimit >>> 32) ^ 0xf4243) * 1000003 ^ (int) (durationLimit >>> 32 ^ durationLimit)) * -721379959;
    }

    public final String toString() {
        // Labels itself FileOutputOptionsInternal and always prints location=null, matching
        // getLocation.
        return "FileOutputOptionsInternal{fileSizeLimit=" + this.fileSizeLimit + ", durationLimitMillis=" + this.durationLimitMillis + ", location=" + ((Object) null) + ", file=" + this.file + "}";
    }
}
