package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Main-thread follow-ups picked by kind. Kind 3 from PhotoCaptureTask: a low-light burst ended
 * with no usable frame, so the shot's error callback is told. Kinds 3 (full-power shot) and 6
 * (night scene) are the 6 s guards of a shot that froze the last preview frame into bitmapState:
 * the frozen frame is taken down. Kind 5 runs 150 ms after a full-power save starts: the Camera2
 * still has released the camera, so CameraX is bound again. Kinds 7, 8 and 9 come with every
 * frame of the tele standalone, ultra-wide and on-demand raw tiers: the cover is taken down
 * (releaseDimLock, once). Kind 10 is the resume pre-warm: CameraX is bound again.
 */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                // Two builds share kind 3: PhotoCaptureTask passes the error callback, the full-power shot its controller.
                if (this.target instanceof Function1) {
                    ((Function1) this.target).invoke("拍照失败");
                    return;
                }
                ((CameraController) this.target).bitmapState.setValue(null);
                return;
            case 6:
                ((CameraController) this.target).bitmapState.setValue(null);
                return;
            case 5:
                ((CameraController) this.target).rebindCamera();
                return;
            case 7:
            case 8:
            case 9:
                ((CameraController) this.target).releaseDimLock();
                return;
            case 10:
                ((CameraController) this.target).rebindCameraX();
                return;
            default:
                // Kinds 17 (2.5 s after the first bind, once per controller) and 18 (300 ms after
                // a rebind): what they do can't be read off their callers, so they do nothing.
                return;
        }
    }
}
