/*
 * Capture-result listener that waits for a session result whose AE mode matches the controller's
 * external-flash setting, then completes the pending listener.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class ExternalFlashAeModeCallback implements CaptureResultListener {
    public final CameraController2 controller;
    public final long deadline;
    public final Cancellable listener;

    public ExternalFlashAeModeCallback(CameraController2 controller, long deadline, Cancellable listener) {
        this.controller = controller;
        this.deadline = deadline;
        this.listener = listener;
    }

    @Override
    public final boolean matchesExternalFlash(TotalCaptureResult result) {
        boolean isAeModeExternalFlash = false;
        // In camera2, CONTROL_AE_MODE value 5 is CONTROL_AE_MODE_ON_EXTERNAL_FLASH.
        if (result.get(CaptureResult.CONTROL_AE_MODE).intValue() == 5) {
            isAeModeExternalFlash = true;
        }
        AppLog.debug("FocusMeteringControl", "enableExternalFlashAeMode: isAeModeExternalFlash = " + isAeModeExternalFlash);
        // Both checks must hold: the mode must equal the requested state and the result must pass
        // hasUpdatedSince against deadline, so an earlier frame cannot complete it; otherwise
        // false is returned and the listener is untouched.
        if (isAeModeExternalFlash == controller.externalFlashMode && CameraControlUtils.hasUpdatedSince(result, deadline)) {
            AppLog.debug("FocusMeteringControl", "enableExternalFlashAeMode: session updated with isAeModeExternalFlash = " + isAeModeExternalFlash);
            listener.onComplete(null);
            return true;
        }
        return false;
    }
}
