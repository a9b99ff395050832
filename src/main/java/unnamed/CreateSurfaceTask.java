package unnamed;

import android.util.Log;
import android.view.Surface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs on the GL thread: makes the camera's input surface at width x height and leaves it in
 * out[0]. On failure out[0] stays null.
 */
public final class CreateSurfaceTask implements Function0 {
    public final RawGlRenderer renderer;
    public final int width;
    public final int height;
    public final Surface[] out;

    public CreateSurfaceTask(RawGlRenderer renderer, int width, int height, Surface[] out) {
        this.renderer = renderer;
        this.width = width;
        this.height = height;
        this.out = out;
    }

    @Override
    public final Object invoke() {
        if (this.renderer.released) {
            return Unit.INSTANCE;
        }
        try {
            this.out[0] = this.renderer.createInputSurface(this.width, this.height);
        } catch (Throwable th) {
            Log.w("MolaRawCam", "创建输入 surface 异常", th);
        }
        return Unit.INSTANCE;
    }
}
