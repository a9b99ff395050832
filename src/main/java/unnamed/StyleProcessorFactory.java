package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Kind 13: fetches the live clip's frame processor from the controller's factory when the clip is
 * finished, or null when no factory is set.
 */
public final class StyleProcessorFactory implements Function0 {
    public final CameraController controller;
    public final int kind;

    public StyleProcessorFactory(CameraController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Function0 factory = this.controller.processorFactory;
        return factory != null ? factory.invoke() : null;
    }
}
