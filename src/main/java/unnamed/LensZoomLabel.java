package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Log label of a physical lens: its id and the zoom range its characteristics report.
 */
public final class LensZoomLabel implements Function1 {
    public final RawCameraEngine engine;

    public LensZoomLabel(RawCameraEngine engine) {
        this.engine = engine;
    }

    @Override
    public final Object invoke(Object input) {
        PhysicalLens lens = (PhysicalLens) input;
        return lens.id + "=" + this.engine.readZoomRange(lens.id);
    }
}
