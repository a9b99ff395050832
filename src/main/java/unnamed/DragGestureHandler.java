/*
 * Pointer-input handler that restarts a gesture reader for each new gesture through
 * awaitEachGesture. Each gesture goes to a DragStateLambda built over the shared CameraController
 * in mode 0 or mode 1. kind picks the mode, and invoke passes the coroutine suspension marker
 * through unchanged.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DragGestureHandler implements PointerInputEventHandler {
    /**
     * Only 0 is special-cased; any other value builds the lambda in mode 1.
     */
    public final int kind;
    public final CameraController state;

    public DragGestureHandler(CameraController controller, int kind) {
        this.kind = kind;
        this.state = controller;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Each invoke call creates a new cy3 and DragStateLambda, both over the same
                // controller state.
                Object result = ForEachGestureKt.awaitEachGesture(scope, new cy3(new DragStateLambda(this.state, 0), null), continuation);
                if (result != suspended) {
                    result = unit;
                }
                // COROUTINE_SUSPENDED must be returned as is so the caller suspends; any other
                // result collapses to Unit.INSTANCE.
                return result == suspended ? result : unit;
            }
            default: {
                Object result = ForEachGestureKt.awaitEachGesture(scope, new cy3(new DragStateLambda(this.state, 1), null), continuation);
                if (result != suspended) {
                    result = unit;
                }
                return result == suspended ? result : unit;
            }
        }
    }
}
