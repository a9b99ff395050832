/*
 * Callback that receives captured image bytes and starts saving them. invoke first queues a
 * FallbackTask on the given executor and marks the camera controller as saving. It then schedules
 * a delayed action on the controller's main handler. Finally it hands the bytes, path, mirror and
 * flip flags, location, zoom and the four callbacks to a PhotoSaveTask2, which runs on the
 * ExecutorService held in the controller's eventLiveData.
 */
package unnamed;

import android.location.Location;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoSaveAction implements Function1 {
    public final Executor executor;
    public final CameraController camera;
    public final TaskDispatcher saveStore;
    public final String filePath;
    public final boolean mirror;
    public final Location location;
    public final float zoom;
    public final boolean flipped;
    public final Function1 onSuccess;
    public final Function1 onError;
    public final Function1 onStart;
    public final Function1 onFinish;

    /**
     * Arguments map to the fields in order; the last four are the success, error, start and finish
     * callbacks.
     */
    public PhotoSaveAction(Executor executor, CameraController cameraController, TaskDispatcher taskDispatcher, String str, boolean z, Location location, float f, boolean z2, Function1 successCallback, Function1 function1, Function1 sceneOptions, Function1 sceneOptions2) {
        this.executor = executor;
        this.camera = cameraController;
        this.saveStore = taskDispatcher;
        this.filePath = str;
        this.mirror = z;
        this.location = location;
        this.zoom = f;
        this.flipped = z2;
        this.onSuccess = successCallback;
        this.onError = function1;
        this.onStart = sceneOptions;
        this.onFinish = sceneOptions2;
    }

    @Override
    public final Object invoke(Object obj) {
        byte[] bytes = (byte[]) obj;
        Executor executor = this.executor;
        executor.execute(new FallbackTask(this.saveStore, 0));
        CameraController cameraController = this.camera;
        // The saving flags change before the save task is queued, so the controller already shows
        // a save in progress when invoke returns.
        cameraController.saving = true;
        cameraController.closing2 = false;
        // DelayedAction code 5 runs 150 ms later on the main handler, however long the save itself
        // takes.
        cameraController.mainHandler.postDelayed(new DelayedAction(cameraController, 5), 150L);
        Object value = cameraController.eventLiveData.getValue();
        ((ExecutorService) value).execute(new PhotoSaveTask2(cameraController, bytes, this.filePath, this.mirror, this.location, this.zoom, this.flipped, this.onSuccess, this.onError, executor, this.onStart, this.onFinish));
        return Unit.INSTANCE;
    }
}
