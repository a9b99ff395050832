/*
 * Handles a failed full-resolution shot by retrying it as a regular shot. It logs the reason, then
 * runs the rebind on the given executor. The regular shot is posted to the camera's main handler
 * and reuses this callback's ratio, save and error callbacks, and dispatcher.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 满血拍照失败时回退到常规拍照：先重新绑定 CameraX，1.5 s 后再拍。
public final class MaxResCallback implements Function1 {
    public final CameraController camera;
    public final String ratio;
    public final Function1 onSaved;
    public final Function1 onError;
    public final TaskDispatcher dispatcher;
    public final Executor executor;

    public MaxResCallback(CameraController camera, String ratio, Function1 onSaved, Function1 onError, TaskDispatcher dispatcher, Executor executor) {
        this.camera = camera;
        this.ratio = ratio;
        this.onSaved = onSaved;
        this.onError = onError;
        this.dispatcher = dispatcher;
        this.executor = executor;
    }

    @Override
    public final Object invoke(Object value) {
        String reason = (String) value;
        Log.w("MolaCamera", "满血拍照失败，回退常规拍照：" + reason);
        // The rebind runs on the executor, not the caller's thread. Only the delayed shot goes
        // through the camera's main handler.
        this.executor.execute(() -> {
            this.camera.rebindCamera();
            // The shot passes false as the second takePhoto argument and a completion callback
            // that does nothing.
            this.camera.mainHandler.postDelayed(() -> this.camera.takePhoto(this.ratio, false, this.onSaved, this.onError, this.dispatcher, () -> Unit.INSTANCE), 1500L);
        });
        return Unit.INSTANCE;
    }
}
