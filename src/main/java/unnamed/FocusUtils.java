/*
 * Converts between Compose focus direction codes and Android View focus constants, and moves focus
 * into an Android View. getRelativeFocusBounds returns a view's focused rect relative to a root
 * view's window position, reusing static buffers. requestFocusInDirection picks a strategy based
 * on the View type and on whether a direction and a source rect are given.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

public abstract class FocusUtils {
   /**
    * These buffers are shared by every call, so getRelativeFocusBounds must not run on two threads
    * at once.
    */
   public static final int[] locationBuffer = new int[2];
   public static final Rect focusRectBuffer = new Rect();

   public static final RectBounds getRelativeFocusBounds(View view, View rootView) {
      int[] location = locationBuffer;
      view.getLocationInWindow(location);
      int viewLeft = location[0];
      int viewTop = location[1];
      rootView.getLocationInWindow(location);
      int rootLeft = location[0];
      float offsetY = viewTop - location[1];
      Rect focusRect = focusRectBuffer;
      view.getFocusedRect(focusRect);
      // Example: the view is at window x=120, the root at x=20, and focusRect.left=5, so left is
      // 105.
      float left = (float) (viewLeft - rootLeft) + focusRect.left;
      float top = focusRect.top + offsetY;
      float right = focusRect.width() + left;
      float bottom = offsetY + focusRect.top + focusRect.height();
      return new RectBounds(left, top, right, bottom);
   }

   public static final boolean requestFocusInDirection(View view, Integer direction, Rect rect) {
      if (direction == null) {
         return view.requestFocus();
      } else {
         int dir = direction;
         if (!(view instanceof ViewGroup)) {
            return view.requestFocus(dir, rect);
         } else {
            ViewGroup viewGroup = (ViewGroup)view;
            // A ViewGroup that already has focus counts as a success without moving focus.
            if (viewGroup.isFocused()) {
               return true;
            } else if (viewGroup.isFocusable() && !viewGroup.hasFocus()) {
               return viewGroup.requestFocus(dir, rect);
            } else if (view instanceof AndroidComposeView) {
               return ((AndroidComposeView)view).requestFocus(dir, rect);
            } else if (rect != null) {
               // With a source rect, FocusFinder searches from that rect; if it finds nothing, the
               // group itself is asked to take focus.
               View nextView = FocusFinder.getInstance().findNextFocusFromRect(viewGroup, rect, direction);
               return nextView != null ? nextView.requestFocus(dir, rect) : viewGroup.requestFocus(dir, rect);
            } else {
               // Without a rect, the search starts from the currently focused descendant, or from
               // nothing when the group holds no focus.
               View currentFocus = viewGroup.hasFocus() ? viewGroup.findFocus() : null;
               View nextView = FocusFinder.getInstance().findNextFocus(viewGroup, currentFocus, direction);
               return nextView != null ? nextView.requestFocus(dir) : view.requestFocus(dir);
            }
         }
      }
   }

   /**
    * Maps to the Android View constants: 5→FOCUS_UP (33), 6→FOCUS_DOWN (130), 3→FOCUS_LEFT (17),
    * 4→FOCUS_RIGHT (66), 1→FOCUS_FORWARD (2), 2→FOCUS_BACKWARD (1). Any other code gives null.
    */
   public static final Integer toAndroidFocusDirection(int direction) {
      if (direction == 5) {
         return 33;
      }
      if (direction == 6) {
         return 130;
      }
      if (direction == 3) {
         return 17;
      }
      if (direction == 4) {
         return 66;
      }
      if (direction == 1) {
         return 2;
      }
      if (direction == 2) {
         return 1;
      }
      return null;
   }

   /**
    * Inverse of toAndroidFocusDirection; an unknown Android constant gives null.
    */
   public static final FocusDirection fromAndroidFocusDirection(int direction) {
      switch (direction) {
         case 1:
            return new FocusDirection(2);
         case 2:
            return new FocusDirection(1);
         case 17:
            return new FocusDirection(3);
         case 33:
            return new FocusDirection(5);
         case 66:
            return new FocusDirection(4);
         case 130:
            return new FocusDirection(6);
         default:
            return null;
      }
   }
}
