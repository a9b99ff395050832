package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Mode 0 runs its gesture block only while disabled, any other mode only while enabled.
public final class SuspendingPointerHandler implements PointerInputEventHandler {
    public final int mode;
    public final boolean enabled;

    public SuspendingPointerHandler(int mode, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
    }

    /**
     * Calls fu1.i only in the state its mode allows. The result is Unit.INSTANCE unless the gesture call
     * suspends.
     */
    @Override
    public final Object invoke(ju2 scope, Continuation continuation) {
        int id = this.mode;
        on0 coroutineSingletons = on0.COROUTINE_SUSPENDED;
        Object result = Unit.INSTANCE;
        boolean enabled = this.enabled;
        switch (id) {
            case 0:
                if (enabled) return result;
                Object gestureResult = fu1.i(scope, new sm2(null), continuation);
                // Only the suspension marker is passed through so the caller suspends. Any other
                // gesture result is replaced by Unit.INSTANCE.
                if (gestureResult == coroutineSingletons) result = gestureResult;
                return result;
            default:
                if (!enabled) return result;
                Object gestureResult2 = fu1.i(scope, new SliderValueUpdater(null), continuation);
                if (gestureResult2 == coroutineSingletons) result = gestureResult2;
                return result;
        }
    }
}
