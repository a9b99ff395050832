package unnamed;

import android.util.Log;
import androidx.camera.core.ImageCapture;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * CameraX retake after a stalled raw still. The same task goes to the release callback and to a
 * 1.5 s post on mainHandler; the shared guard lets only the first of the two run, and a serial
 * that is no longer captureSerial means a newer shot started meanwhile, so nothing is retaken.
 */
public final class RetakeTask implements Runnable {
    public final FlagHolder guard;
    public final int serial;
    public final CameraController controller;
    public final String filename;
    public final float zoom;
    public final ImageCapture previous;
    public final Function1 onSaved;
    public final Function1 onError;
    public final Function0 onCleanup;
    public final Function0 onComplete;

    public RetakeTask(FlagHolder guard, int serial, CameraController controller, String filename, float zoom, ImageCapture previous,
                      Function1 onSaved, Function1 onError, Function0 onCleanup, Function0 onComplete) {
        this.guard = guard;
        this.serial = serial;
        this.controller = controller;
        this.filename = filename;
        this.zoom = zoom;
        this.previous = previous;
        this.onSaved = onSaved;
        this.onError = onError;
        this.onCleanup = onCleanup;
        this.onComplete = onComplete;
    }

    @Override
    public final void run() {
        if (this.guard.enabled) {
            return;
        }
        this.guard.enabled = true;
        CameraController c = this.controller;
        c.mainHandler.removeCallbacks(this);
        if (c.captureSerial != this.serial) {
            Log.i("MolaCamera", "补拍已过期（" + this.serial + " → " + c.captureSerial + "），跳过");
            return;
        }
        c.retakePhoto(0, this.filename, this.zoom, this.previous, this.onSaved, this.onError, this.onCleanup, this.onComplete);
    }
}
