package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function1;

/**
 * The regular capture after a night-extension fallback, posted once the normal camera is being
 * bound again. attempt counts the checks: while the still use case is not bound yet it checks again
 * every 150 ms, up to 10 times, then takes the photo the regular way (which reports a camera that is
 * still not ready).
 */
public final class CameraOverlayView implements Runnable {
    public final CameraController controller;
    public final String ratio;
    public final Function1 onSaved;
    public final Function1 onError;
    public final TaskDispatcher onProcessed;
    public final Executor executor;
    public final String reason;
    public final int attempt;

    public CameraOverlayView(CameraController controller, String ratio, Function1 onSaved, Function1 onError, TaskDispatcher onProcessed, Executor executor, String reason, int attempt) {
        this.controller = controller;
        this.ratio = ratio;
        this.onSaved = onSaved;
        this.onError = onError;
        this.onProcessed = onProcessed;
        this.executor = executor;
        this.reason = reason;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        CameraController c = this.controller;
        if (c.imageCapture == null && this.attempt < 10) {
            c.mainHandler.postDelayed(new CameraOverlayView(c, this.ratio, this.onSaved, this.onError, this.onProcessed, this.executor, this.reason, this.attempt + 1), 150L);
            return;
        }
        Log.i("MolaCamera", "夜景增强回退：常规拍照（" + this.reason + "）");
        c.takePhoto(this.ratio, false, this.onSaved, this.onError, this.onProcessed, new DetectorFactory(29));
    }
}
