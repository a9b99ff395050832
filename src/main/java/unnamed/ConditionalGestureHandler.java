/*
 * Pointer input handler that runs a gesture detector feeding one shared mutable state, or does
 * nothing when disabled.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

// 启用时接入拖拽手势检测；未启用则直接结束。
public final class ConditionalGestureHandler
  implements PointerInputEventHandler
{


  public ConditionalGestureHandler(
      boolean enterPreview,
      MutableState gestureState,
      Function1 dispatchGesture){
    // The enterPreview flag is kept as enabled and stays fixed for the handler's lifetime.
    this.enabled = enterPreview;
    this.gestureState = gestureState;
    this.onGesture = dispatchGesture;
  }

  @Override
  public final Object invoke(PointerInputScope scope, Continuation<? super Unit> continuation){
    if(enabled){
      var s = AnimationRunner.runGesture(scope, new StateSetterAction(gestureState, 8), new StateSetter(gestureState, 20), new StateSetter(gestureState, 21), new GestureAction(4, onGesture, gestureState), continuation);
      // If the detector suspends, the suspension marker is passed up so the coroutine machinery
      // resumes it later; any other result is dropped and Unit is returned.
      if (s == CoroutineSingletons.COROUTINE_SUSPENDED) 
        return s;
      }
    return Unit.INSTANCE;
  }

  public final boolean enabled;
  public final MutableState gestureState;
  public final Function1 onGesture;

}
