/*
 * Three popup callbacks in one lambda, chosen by selector. 0 binds the popup to a layout anchor's
 * session, 1 stores a new content size and repositions, and any other value runs an action on the
 * popup's handler thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PopupCallbackFunction extends Lambda implements Function1 {
   public final int selector;
   public final PopupPositioner popupLayout;

   public PopupCallbackFunction(PopupPositioner popupLayout, int selector) {
      super(1);
      this.selector = selector;
      this.popupLayout = popupLayout;
   }

   @Override
   public final Object invoke(Object argument) {
      int selector = this.selector;
      Unit unit = Unit.INSTANCE;
      PopupPositioner popup = this.popupLayout;
      switch (selector) {
         case 0: {
            LayoutAnchor parent = ((LayoutAnchor) argument).session();
            // getClass serves as a null check: a null session throws NullPointerException before
            // bindSession.
            parent.getClass();
            popup.bindSession(parent);
            return unit;
         }
         case 1: {
            long size = ((LongWrapper) argument).value;
            popup.setPopupContentSize_fhxjrPA(new LongWrapper(size));
            popup.updatePosition();
            return unit;
         }
         default: {
            Function0 action = (Function0) argument;
            Handler handler = popup.getHandler();
            // Runs inline when already on the handler's looper. With no handler, on a thread
            // without a looper both sides are null, so the action also runs inline.
            if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
               action.invoke();
            } else {
               Handler postHandler = popup.getHandler();
               // With no handler, on a thread that has a looper, the action is dropped.
               if (postHandler != null) {
                  postHandler.post(new FunctionRunnable(action, 8));
               }
            }

            return unit;
         }
      }
   }
}
