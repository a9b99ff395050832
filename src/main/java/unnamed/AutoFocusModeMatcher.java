/*
 * Tests each capture result against an expected autofocus mode and timestamp. On a match it fires
 * the owner's pending callback once and then clears it.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class AutoFocusModeMatcher implements fz {
    public final long timestamp;
    public final int afMode;
    public final t51 owner;

    public AutoFocusModeMatcher(int afMode, long timestamp, t51 owner) {
        this.owner = owner;
        this.afMode = afMode;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean b(TotalCaptureResult result) {
        // Both checks must pass: the AF mode must equal afMode, and gz.y must accept the result
        // with timestamp. Otherwise the method returns false and changes nothing.
        if (result.get(CaptureResult.CONTROL_AF_MODE).intValue() == this.afMode && gz.y(result, timestamp)) {
            t51 owner = this.owner;
            my callback = owner.t;
            if (callback != null) {
                callback.b(null);
                // Clearing owner.t after the call means later matching results return true without
                // invoking the callback again.
                owner.t = null;
            }
            return true;
        }
        return false;
    }
}
