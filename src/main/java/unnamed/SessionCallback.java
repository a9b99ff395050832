package unnamed;

import android.util.Log;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraState;
import androidx.lifecycle.Observer;

/**
 * Watches the state of the bound CameraX camera (kind 1). Errors are logged and left as a
 * breadcrumb; CameraX reopens the camera itself after a recoverable one, while a critical error on
 * the camera still in use is shown to the user through faceFocusState.
 */
public final class SessionCallback implements Observer<CameraState> {
    public final int kind;
    public final Camera camera;
    public final CameraController controller;

    public SessionCallback(int kind, Camera camera, CameraController controller) {
        this.kind = kind;
        this.camera = camera;
        this.controller = controller;
    }

    @Override
    public final void onChanged(CameraState state) {
        CameraState.StateError error = state.getError();
        if (error == null) {
            return;
        }
        String message = "相机状态 " + state.getType() + " 错误 code=" + error.getCode() + " 类型=" + error.getType();
        Log.w("MolaCamera", message, error.getCause());
        try {
            AppLogger.addBreadcrumb(message);
        } catch (Throwable ignored) {
        }
        CameraController c = this.controller;
        if (error.getType() == CameraState.ErrorType.CRITICAL && c.activeCamera == this.camera) {
            c.faceFocusState.setValue(Boolean.TRUE);
        }
    }
}
