package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * The onDispose result of DispatchFunction's DisposableEffect kinds, picked by kind: kind 5
 * unregisters the RotationSensorListener that DispatchFunction kind 4 registered.
 */
public final class BoundFunction implements DisposableEffectResult {
    public final Object payload;
    public final int kind;

    public BoundFunction(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 5: {
                RotationSensorListener listener = (RotationSensorListener) this.payload;
                listener.sensorManager.unregisterListener(listener);
                return;
            }
            default:
                throw new IllegalStateException("BoundFunction " + this.kind);
        }
    }
}
