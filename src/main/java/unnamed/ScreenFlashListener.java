/*
 * Animator listener that logs and then runs the stored action when the animation ends; start,
 * repeat and cancel callbacks do nothing.
 */
package unnamed;

import android.animation.Animator;
import androidx.camera.core.Logger;

public final class ScreenFlashListener implements Animator.AnimatorListener {
    public final TaskRunnable action;

    public ScreenFlashListener(TaskRunnable action) {
        this.action = action;
    }

    /**
     * A cancelled animator also delivers onAnimationEnd, so the action still runs after a cancel.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Logger.d("ScreenFlashView", "ScreenFlash#apply: onAnimationEnd");
        action.run();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
