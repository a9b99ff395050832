package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * Lazy values of a RawCameraEngine. Kind 0 is the hardware zoom limit: the top of the logical
 * camera's zoom-ratio range, or 0 when it is unknown. Kind 1 is a preview size every physical
 * lens offers, so switching lenses keeps the size; null when they share none.
 */
public final class LambdaFunction implements Function0 {
    public final RawCameraEngine engine;
    public final int kind;

    public LambdaFunction(RawCameraEngine engine, int kind) {
        this.engine = engine;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        RawCameraEngine e = this.engine;
        if (this.kind == 0) {
            try {
                CameraManager manager = (CameraManager) e.context.getSystemService("camera");
                Range range = manager.getCameraCharacteristics(e.logicalId).get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
                if (range != null) {
                    return Float.valueOf(((Number) range.getUpper()).floatValue());
                }
            } catch (Throwable ignored) {
            }
            return Float.valueOf(0.0F);
        }
        List common = null;
        for (Object lens : e.physicalCameras) {
            List sizes = e.getOutputSizes(((PhysicalLens) lens).id);
            if (common == null) {
                common = new ArrayList(sizes);
            } else {
                common.retainAll(sizes);
            }
        }
        if (common == null) {
            return null;
        }
        Size size = RawCameraEngine.selectPreviewSize(common);
        return size;
    }
}
