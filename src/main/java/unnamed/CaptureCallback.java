/*
 * Callback for the camera capture lifecycle: start, completion, cancellation and failure, with
 * optional progress.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

public interface CaptureCallback {
    default void onCaptureProcessProgressed(int progress) {
    }

    void onCaptureStarted();
    void onCaptureCompleted(CaptureResult result);
    void onCaptureCancelled();
    void onCaptureFailed();
}
