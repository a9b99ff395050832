package unnamed;

import androidx.camera.core.ImageCaptureException;

import kotlin.jvm.functions.Function1;

/**
 * Tells the shot's error callback on the main thread that CameraX failed the capture (kind 22).
 */
public final class ErrorDispatchTask implements Runnable {
    public final int kind;
    public final Function1 onError;
    public final ImageCaptureException error;

    public ErrorDispatchTask(int kind, Function1 onError, ImageCaptureException error) {
        this.kind = kind;
        this.onError = onError;
        this.error = error;
    }

    @Override
    public final void run() {
        this.onError.invoke("拍照失败（" + this.error.getImageCaptureError() + "）");
    }
}
