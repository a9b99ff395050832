/*
 * Holds a debug tag named MagnifierPositionInRoot and a check for API level 28 or higher.
 */
package unnamed;

import android.os.Build;

public abstract class MagnifierSupport {

    public static final DebugTag magnifierPositionInRoot =
            new DebugTag("MagnifierPositionInRoot");

    public static boolean isApi28OrHigher() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
