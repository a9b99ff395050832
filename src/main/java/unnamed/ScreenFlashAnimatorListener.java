/*
 * On each ValueAnimator frame, logs the animated value and applies it as the alpha of the target
 * ScreenFlashView.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ScreenFlashAnimatorListener implements ValueAnimator.AnimatorUpdateListener{
    public final ScreenFlashView target;

    public ScreenFlashAnimatorListener(ScreenFlashView screenFlashView) {
        this.target = screenFlashView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        DebugLog.debug("ScreenFlashView", "animateToFullOpacity: value = " + ((Float) valueAnimator.getAnimatedValue()).floatValue());
        // The animated value must be a Float, or either read throws ClassCastException. It is read
        // twice, once for the log and once for the alpha.
        float alpha = (Float) valueAnimator.getAnimatedValue();
        this.target.setAlpha(alpha);
    }
}
