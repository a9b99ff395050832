/*
 * Compose pointer-input handler whose behaviour is chosen by caseId. Only case 4 is implemented:
 * it detects horizontal drags, with a Block bound to the target MutableIntState as the drag
 * action. Any other caseId throws an IllegalStateException that names the id.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerInputHandler implements PointerInputEventHandler {
   public final int caseId;
   public final Object target;

   public PointerInputHandler(Object target, int caseId) {
      this.caseId = caseId;
      this.target = target;
   }

   @Override
   public final Object invoke(PointerInputScope event, Continuation continuation) {
      int caseId = this.caseId;
      Object target = this.target;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Object unit = Unit.INSTANCE;
      switch (caseId) {
         case 4: {
            DetectorOptions3 endAction = new DetectorOptions3(29);
            // The target must be a MutableIntState in this case, or the cast fails.
            MutableIntState pageIndex = (MutableIntState) target;
            Block dragAction = new Block(pageIndex, 11);
            Object o = DragGestureDetectorKt.detectHorizontalDragGestures(event, new Filter(6), endAction, new DetectorOptions3(5), dragAction, continuation);
            // When detection suspends, the COROUTINE_SUSPENDED marker is passed up unchanged so
            // the coroutine machinery can resume later; otherwise the call finishes with Unit.
            return o == suspended ? o : unit;
         }
         default: {
            throw new IllegalStateException("PointerInputHandler " + caseId);
         }
      }
   }
}
