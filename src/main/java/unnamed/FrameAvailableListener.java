package unnamed;

import android.graphics.SurfaceTexture;

/**
 * Kind 1: a decoded frame reached GpuTranscodeRenderer's SurfaceTexture. The renderer is marked
 * ready and the transcode loop waiting on its lock is woken.
 */
public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final Object target;
    public final int kind;

    public FrameAvailableListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        GpuTranscodeRenderer renderer = (GpuTranscodeRenderer) this.target;
        synchronized (renderer.lock) {
            renderer.ready = true;
            renderer.lock.notifyAll();
        }
    }
}
