package unnamed;

import android.graphics.Bitmap;
import android.location.Location;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0: a raw still request brought no frame. While the raw preview is still delivering frames
 * (freshness read when the shot gave up), the frame the engine shows now is saved as the photo,
 * through the same crop, processing and save as a still; otherwise the camera is reported not
 * ready and the shot fails.
 */
public final class RawFrameFallbackTask implements Runnable {
    public final boolean framesFresh;
    public final CameraController controller;
    public final String ratio;
    public final Function1 onSaved;
    public final Function1 onError;
    public final TaskDispatcher onProcessed;
    public final MultiTaskRunnable onRelease;
    public final int kind;

    public RawFrameFallbackTask(boolean framesFresh, CameraController controller, String ratio, Function1 onSaved, Function1 onError, TaskDispatcher onProcessed, MultiTaskRunnable onRelease, int kind) {
        this.framesFresh = framesFresh;
        this.controller = controller;
        this.ratio = ratio;
        this.onSaved = onSaved;
        this.onError = onError;
        this.onProcessed = onProcessed;
        this.onRelease = onRelease;
        this.kind = kind;
    }

    @Override
    public final void run() {
        final CameraController c = this.controller;
        final RawCameraEngine engine = c.cameraSession;
        if (!this.framesFresh || engine == null) {
            c.reportCameraNotReady("raw", "still=null fresh=" + this.framesFresh);
            this.onError.invoke("相机未就绪");
            return;
        }
        Log.w("MolaCamera", "裸路径成片无帧 → 用当前预览帧出片");
        Function0 locationSupplier = c.locationSupplier;
        Location location = locationSupplier != null ? (Location) locationSupplier.invoke() : null;
        Executor mainExecutor = ContextCompat.getMainExecutor(c.appContext);
        Function0 frame = new Function0() {
            @Override
            public Object invoke() {
                Bitmap bitmap = engine.captureFrameBitmap();
                if (bitmap == null) {
                    throw new IllegalStateException("照片解码失败");
                }
                return bitmap;
            }
        };
        c.cameraExecutor.execute(new PhotoProcessTask(frame, c, this.ratio, c.stillProcessor, mainExecutor, location, this.onProcessed, this.onRelease, this.onSaved, this.onError));
    }
}
