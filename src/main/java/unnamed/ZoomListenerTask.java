package unnamed;

import android.util.Log;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Ref;

/**
 * Runs when the night camera's setZoomRatio completes. If the hardware zoom failed, the whole zoom
 * is done in software instead; then the shot goes on, unless the fallback already took it over.
 */
public final class ZoomListenerTask implements Runnable {
    public final CameraController camera;
    public final Ref.FloatRef softwareZoom;
    public final float requestedZoom;
    public final AtomicBoolean inProgress;
    public final ListenableFuture zoomFuture;
    public final ZoomRestoreTask next;

    public ZoomListenerTask(CameraController camera, Ref.FloatRef softwareZoom, float requestedZoom, AtomicBoolean inProgress, ListenableFuture zoomFuture, ZoomRestoreTask next) {
        this.camera = camera;
        this.softwareZoom = softwareZoom;
        this.requestedZoom = requestedZoom;
        this.inProgress = inProgress;
        this.zoomFuture = zoomFuture;
        this.next = next;
    }

    @Override
    public final void run() {
        if (this.inProgress.get()) {
            return;
        }
        try {
            this.zoomFuture.get();
        } catch (Throwable th) {
            Log.w("MolaCamera", "夜景扩展设变焦失败，改为软件裁切 " + this.requestedZoom + "×", th);
            this.softwareZoom.element = this.requestedZoom;
        }
        this.next.invoke();
    }
}
