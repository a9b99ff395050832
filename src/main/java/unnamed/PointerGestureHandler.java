package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public PointerGestureHandler(CoroutineScope owner, Function0 onPressed, MotionSource gestureState, Function0 onReleased, String tag) {

        this.gestureState = gestureState;
        this.owner = owner;
        this.onPressed = onPressed;
        this.onReleased = onReleased;
        this.tag = tag;
    }

    @Override
    public final Object invoke(PointerEvent pointerEvent, Continuation continuation) {
        final PointerEvent event = pointerEvent;
        Object result = Flows.detectTaps(event, null, null, null, new TapAction(event, owner, onPressed, gestureState, onReleased, tag), continuation, 7);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return result;
    }

    public final CoroutineScope owner;
    public final Function0 onPressed;
    public final MotionSource gestureState;
    public final Function0 onReleased;
    public final String tag;
}
