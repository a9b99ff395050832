package unnamed;

import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function0;

/**
 * Binds the camera once a hidden-lens probe has ended, or after 3500 ms if it has not (kind 3).
 * The guard makes sure only the first of the two binds.
 */
public final class ProbeTimeout implements Runnable {
    public final AtomicBoolean guard;
    public final CameraController controller;
    public final LifecycleOwner owner;
    public final BitmapSource source;
    public final Function0 callback;
    public final int kind;

    public ProbeTimeout(AtomicBoolean guard, CameraController controller, LifecycleOwner owner, BitmapSource source, Function0 callback, int kind) {
        this.guard = guard;
        this.controller = controller;
        this.owner = owner;
        this.source = source;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.guard.compareAndSet(false, true)) {
            this.controller.mainHandler.removeCallbacks(this);
            this.controller.bindCamera(this.owner, this.source, this.callback);
        }
    }
}
