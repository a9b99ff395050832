/*
 * Receives the result of a camera2 session configuration that was started with a chosen zoom,
 * bound flag and lens. A configured session is kept only while the engine is not closing. The zoom
 * is then split into hardware zoom and renderer crop before the repeating request is updated, in
 * the same order SetZoomTask.run uses.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.util.Log;

/**
 * Session callback of RawCameraEngine.rebuildSession: a configured session becomes the engine's
 * captureSession and starts repeating at zoomRatio; a failed one fails the engine.
 */
public final class SessionStateCallback extends CameraCaptureSession.StateCallback {
    public final RawCameraEngine engine;
    public final float zoomRatio;
    /**
     * When true, the ready log names the physical lens's id; when false, it names the engine's
     * logical id, and lens is not read.
     */
    public final boolean bound;
    public final PhysicalLens lens;

    public SessionStateCallback(RawCameraEngine engine, float zoomRatio, boolean bound, PhysicalLens lens) {
        this.engine = engine;
        this.zoomRatio = zoomRatio;
        this.bound = bound;
        this.lens = lens;
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        RawCameraEngine e = this.engine;
        // A session that finishes configuring after the engine began closing is closed, not
        // stored, so nothing repeats on it.
        if (e.closing) {
            try {
                session.close();
            } catch (Throwable ignored) {
            }
            return;
        }
        e.captureSession = session;
        SetZoomTask.applyZoom(e, this.zoomRatio);
        Log.i("MolaRawCam", "会话就绪 " + (this.bound ? "物理镜头=" + this.lens.id : "逻辑摄=" + e.logicalId) + " 变焦比=" + this.zoomRatio);
        e.updateRepeatingRequest();
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
        this.engine.handleEngineError(null, "会话配置失败", null);
    }
}
