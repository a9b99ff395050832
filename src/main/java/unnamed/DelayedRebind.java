package unnamed;

import android.util.Log;

/**
 * Rebinds CameraX after an independent camera was left: kind 1 the ultra-wide tier (stamped with
 * captureSerial), kind 2 the tele standalone tier and kind 4 hidden multi-cam (stamped with
 * bindGeneration). The same task goes to the engine release callback and to an 800 ms post on
 * mainHandler; the shared guard lets only the first of the two run, and a stamp that is no longer
 * current means a newer bind happened meanwhile, so nothing is rebound.
 */
public final class DelayedRebind implements Runnable {
    public final FlagHolder guard;
    public final int serial;
    public final CameraController controller;
    public final int kind;

    public DelayedRebind(FlagHolder guard, int serial, CameraController controller, int kind) {
        this.guard = guard;
        this.serial = serial;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.guard.enabled) {
            return;
        }
        this.guard.enabled = true;
        CameraController c = this.controller;
        c.mainHandler.removeCallbacks(this);
        int current = this.kind == 1 ? c.captureSerial : c.bindGeneration;
        if (current != this.serial) {
            Log.i("MolaCamera", "重绑已过期（" + this.serial + " → " + current + "），跳过");
            return;
        }
        c.rebindCamera();
    }
}
