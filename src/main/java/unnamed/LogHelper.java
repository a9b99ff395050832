/*
 * Writes one warning log line: prefix, then value, under tag.
 */
package unnamed;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {
    }

    public static void logAppended(String prefix, String value, String tag) {
        Log.w(tag, prefix + value);
    }
}
