/*
 * A no-argument callback that applies one stored float to a CameraController: switchIndex 0 sets
 * the zoom ratio directly, and any other index stores the value as lastTargetRatio and rebinds the
 * camera.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * CameraController 浮点更新 lambda：
 *   0 setZoomRatio(value)；
 *   其它 lastTargetRatio=value, rebindCamera()。
 * cameraState 为目标 CameraController。
 */
public final class FloatUpdateLambda implements Function0 {
    public final int switchIndex;
    public final CameraController cameraState;
    public final float value;

    /**
     * The constructor takes switchIndex last, while the field order puts it first; the meaning of
     * each index is fixed in invoke.
     */
    public FloatUpdateLambda(CameraController cameraState, float value, int switchIndex) {
        this.switchIndex = switchIndex;
        this.cameraState = cameraState;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int switchIndex = this.switchIndex;
        Unit unit = Unit.INSTANCE;
        float value = this.value;
        CameraController cameraState = this.cameraState;
        switch (switchIndex) {
            case 0:
                cameraState.setZoomRatio(value);
                return unit;
            default:
                // The value is assigned before rebindCamera runs, so the rebind can see the new
                // target ratio.
                cameraState.lastTargetRatio = value;
                cameraState.rebindCamera();
                return unit;
        }
    }
}
