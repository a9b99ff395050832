package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * First-frame callback of a single raw still (kind 15). With no frame the fallback step runs;
 * otherwise the frame's decoder goes to the still sink.
 */
public final class SceneCallbackTask implements Function1 {
    public final LivePhotoActions noFrame;
    public final SampleSink sink;
    public final CameraController controller;
    public final int kind;

    public SceneCallbackTask(LivePhotoActions noFrame, SampleSink sink, CameraController controller, int kind) {
        this.noFrame = noFrame;
        this.sink = sink;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object frame) {
        byte[] jpeg = (byte[]) frame;
        if (jpeg == null) {
            this.noFrame.invoke();
        } else {
            this.sink.invoke(new ImageTask(1, this.controller, jpeg));
        }
        return Unit.INSTANCE;
    }
}
