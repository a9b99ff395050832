package unnamed;

import android.location.Location;

import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Still result of the raw path. It receives the decoder of the grabbed frame (one frame, or the
 * merged low-light burst) and queues the crop, processing and save on the camera executor; the
 * shot's callbacks are posted to executor.
 */
public final class SampleSink implements Function1 {
    public final CameraController controller;
    public final String ratio;
    public final Function1 stillProcessor;
    public final Executor executor;
    public final Location location;
    public final TaskDispatcher onProcessed;
    public final MultiTaskRunnable onRelease;
    public final Function1 onSaved;
    public final Function1 onError;

    public SampleSink(CameraController controller, String ratio, Function1 stillProcessor, Executor executor, Location location, TaskDispatcher onProcessed, MultiTaskRunnable onRelease, Function1 onSaved, Function1 onError) {
        this.controller = controller;
        this.ratio = ratio;
        this.stillProcessor = stillProcessor;
        this.executor = executor;
        this.location = location;
        this.onProcessed = onProcessed;
        this.onRelease = onRelease;
        this.onSaved = onSaved;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object decoder) {
        CameraController c = this.controller;
        c.cameraExecutor.execute(new PhotoProcessTask((Function0) decoder, c, this.ratio, this.stillProcessor, this.executor, this.location, this.onProcessed, this.onRelease, this.onSaved, this.onError));
        return Unit.INSTANCE;
    }
}
