/*
 * Runs tap detection through Coroutines.detectTaps in the pointer input scope, with a TapAction
 * built from that scope and every stored field. A suspended detection returns the coroutine
 * marker, and any other completion returns Unit.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public PointerGestureHandler(CoroutineScope owner, Function0 onPressed, RotationSensorListener gestureState, Function0 onReleased, String tag) {

        this.gestureState = gestureState;
        this.owner = owner;
        this.onPressed = onPressed;
        this.onReleased = onReleased;
        this.tag = tag;
    }

    @Override
    public final Object invoke(PointerInputScope pointerEvent, Continuation continuation) {
        final PointerInputScope event = pointerEvent;
        Object result = Coroutines.detectTaps(event, null, null, null, new TapAction(event, owner, onPressed, gestureState, onReleased, tag), continuation, 7);
        // The suspension marker goes back unchanged so the caller waits on the continuation; any
        // other result is turned into Unit.
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return result;
    }

    public final CoroutineScope owner;
    public final Function0 onPressed;
    public final RotationSensorListener gestureState;
    public final Function0 onReleased;
    public final String tag;
}
