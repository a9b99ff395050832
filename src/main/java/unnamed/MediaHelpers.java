package unnamed;

import android.content.Context;
import android.net.Uri;

import coil.request.ImageRequest;

/**
 * Helpers of the album grid (ItemListContent): a photo cell's thumbnail request and a video cell's duration label.
 */
public final class MediaHelpers {
    private MediaHelpers() {
    }

    /** Loads the photo at uri scaled down to a grid cell (at most 320 px a side) rather than at full size. */
    public static ImageRequest resolveThumbnailRequest(Context context, Uri uri) {
        return new ImageRequest.Builder(context).data(uri).size(320).build();
    }

    /** A duration in ms as m:ss, or h:mm:ss from one hour on. */
    public static String formatDuration(long durationMs) {
        long seconds = durationMs / 1000;
        long hours = seconds / 3600;
        long minutes = seconds / 60 % 60;
        long rest = seconds % 60;
        return hours > 0 ? String.format(java.util.Locale.US, "%d:%02d:%02d", hours, minutes, rest)
                : String.format(java.util.Locale.US, "%d:%02d", minutes, rest);
    }
}
