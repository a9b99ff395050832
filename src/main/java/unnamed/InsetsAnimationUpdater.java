/*
 * Animator update listener that, on each frame, blends window insets between a start and an end
 * snapshot and dispatches them to a view. It stores the raw fraction in the shared animation
 * progress, reads back the interpolated fraction, and builds new insets with the builder suited to
 * the API level. Those insets go to the apply helper together with a one-element list holding this
 * animation's state.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class InsetsAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final InsetsAnimationState state;
    public final WindowInsetsCompat startInsets;
    public final WindowInsetsCompat endInsets;
    public final int types;
    public final View view;

    public InsetsAnimationUpdater(InsetsAnimationState state, WindowInsetsCompat startInsets, WindowInsetsCompat endInsets, int types, View view) {
        this.state = state;
        this.startInsets = startInsets;
        this.endInsets = endInsets;
        this.types = types;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        InsetsAnimationState animationState = state;
        AnimationProgress progress = animationState.progress;
        progress.setFraction(fraction);
        float fn1 = progress.getInterpolatedFraction();
        PathInterpolator interpolator = InsetsAnimationUtils.interpolator;
        // Builder choice by API level is 34 and up, 30 and up, 29, else the base builder, each
        // seeded from the start insets.
        int sdk = Build.VERSION.SDK_INT;
        InsetsBuilder builder;
        if (sdk >= 34) {
            builder = new InsetsBuilder34(startInsets);
        } else if (sdk >= 30) {
            builder = new InsetsBuilder30(startInsets);
        } else if (sdk >= 29) {
            builder = new InsetsBuilder29(startInsets);
        } else {
            builder = new InsetsBuilderBase(startInsets);
        }
        // Walks type bits 1, 2, 4 up to 512, ten types in all; types outside the mask keep their
        // start insets unchanged.
        int typeIndex = 1;
        while (typeIndex <= 512) {
            InsetsImpl startImpl = startInsets.impl;
            if ((types & typeIndex) == 0) {
                builder.set(typeIndex, startImpl.getInsets(typeIndex));
            } else {
                Insets startInset = startImpl.getInsets(typeIndex);
                Insets endInset = endInsets.impl.getInsets(typeIndex);
                float leftDelta = startInset.left - endInset.left;
                // fraction2 is the remaining progress, so each side is the start-minus-end
                // difference scaled by it, with +0.5 rounding non-negative values to nearest; e.g.
                // start left 100, end left 0, fn1 0.25 gives 100 * 0.75 + 0.5 = 75.5, so 75.
                float fraction2 = 1.0f - fn1;
                int left = (int) (leftDelta * fraction2 + 0.5);
                int top = (int) ((startInset.top - endInset.top) * fraction2 + 0.5);
                int right = (int) ((startInset.right - endInset.right) * fraction2 + 0.5);
                int bottom = (int) ((startInset.bottom - endInset.bottom) * fraction2 + 0.5);
                // The scaled differences are passed with startInset to insetsOf to form this
                // type's insets for the frame.
                Insets adjusted = WindowInsetsCompat.insetsOf(startInset, left, top, right, bottom);
                builder.set(typeIndex, adjusted);
            }
            typeIndex = typeIndex << 1;
        }
        WindowInsetsCompat insets = builder.build();
        List list = Collections.singletonList(animationState);
        InsetsAnimationUtils.applyInsets(view, insets, list);
    }
}
