/*
 * Runnable that delivers one camera state event, fixed at construction, with its device to the
 * CameraDevice.StateCallback kept in a StateCallbackHolder.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public final class CameraStateDispatcher implements Runnable {

    public final int kind;
    public final StateCallbackHolder callbacks;
    public final CameraDevice device;

    public CameraStateDispatcher(StateCallbackHolder callbacks, CameraDevice device, int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.device = device;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        CameraDevice device = this.device;
        StateCallbackHolder callbacks = this.callbacks;

        // kind 0 reports closed, 1 reports disconnected, and any other value reports opened.
        switch (kind) {
            case 0:
                ((CameraDevice.StateCallback) callbacks.callback).onClosed(device);
                return;
            case 1:
                ((CameraDevice.StateCallback) callbacks.callback).onDisconnected(device);
                return;
            default:
                ((CameraDevice.StateCallback) callbacks.callback).onOpened(device);
                return;
        }
    }
}
