package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Tells observers of the media store that an entry's content was rewritten in place.
 */
public final class MediaRefresher {
    private MediaRefresher() {
    }

    public static void refresh(Uri uri) {
        Context context = AppLogger.appContext;
        if (context != null) {
            context.getContentResolver().notifyChange(uri, null);
        }
    }
}
