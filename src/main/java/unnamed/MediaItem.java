package unnamed;

import android.content.ContentUris;
import android.net.Uri;

/**
 * One photo or video of the device's album, newest first in the album lists: its content Uri, when
 * it was added (seconds), whether it is a video, its duration in ms (0 for a photo) and its row id.
 */
public final class MediaItem {
    public final Uri uri;
    public final long dateAdded;
    public final boolean isVideo;
    public final long duration;
    /** The MediaStore row id the Uri ends with. */
    public final long id;

    public MediaItem(Uri uri, long dateAdded, boolean isVideo, long duration) {
        this.uri = uri;
        this.dateAdded = dateAdded;
        this.isVideo = isVideo;
        this.duration = duration;
        this.id = ContentUris.parseId(uri);
    }
}
