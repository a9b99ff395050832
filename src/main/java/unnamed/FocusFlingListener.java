/*
 * Turns fling gestures into focus moves through the host's focus owner. It claims every other
 * gesture without acting on it. Every callback that returns a value returns true, so the detector
 * treats each event as consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class FocusFlingListener implements GestureDetector.OnGestureListener {
    public final FlingHost host;

    public FocusFlingListener(FlingHost flingHost) {
        this.host = flingHost;
    }

    public boolean onDown(MotionEvent e) {
        return true;
    }

    public void onShowPress(MotionEvent e) {
    }

    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    public void onLongPress(MotionEvent e) {
    }

    /**
     * With orientation 1, only flings mostly along X count; with orientation 2, only flings mostly
     * along Y. A positive velocity on that axis gives direction 1, otherwise 2. For example,
     * orientation 1 with velocityX -800 and velocityY 300 moves focus with direction 2. Equal
     * speeds on both axes, any other orientation, or a disabled host move nothing.
     */
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int direction;
        FocusTargetNode focusTargetParent = (FocusTargetNode) this.host.target;
        if (!this.host.disabled) {
            int cGetFocusDirection = this.host.orientation;
            if (cGetFocusDirection == 1) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    direction = velocityX > 0.0f ? 1 : 2;
                } else {
                    return true;
                }
            } else if (cGetFocusDirection == 2) {
                if (Math.abs(velocityY) > Math.abs(velocityX)) {
                    direction = velocityY > 0.0f ? 1 : 2;
                } else {
                    return true;
                }
            } else {
                return true;
            }
            ((FocusController) focusTargetParent.owner.getFocusOwner()).moveFocus(direction, false);
        }
        return true;
    }
}
