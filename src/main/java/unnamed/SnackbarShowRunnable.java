/*
 * Starts a snackbar view's entry animation. It does nothing when the view f is null, and makes the
 * view visible only once it has a parent. Animation mode 1 fades alpha from 0 to 1 while scaling
 * from 0.8 to 1 over 150 ms; any other mode places the view at the offset from bar.d() and slides
 * translationY back to 0 over 250 ms. Each animator is given listeners built around the same bar.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarShowRunnable implements Runnable {
    public final BaseTransientBottomBar bar;

    public SnackbarShowRunnable(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    public void run() {
        if (this.bar.f == null) {
            return;
        }
        if (this.bar.f.getParent() != null) {
            this.bar.f.setVisibility(View.VISIBLE);
        }
        if (this.bar.f.getAnimationMode() == 1) {

            AnimatorSet animatorSet = new AnimatorSet();
            ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
            alphaAnimator.setInterpolator(Interpolators.FAST_OUT_SLOW_IN);
            alphaAnimator.addUpdateListener(new ScaleUpdateListener(this.bar));
            ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1);
            scaleAnimator.setInterpolator(Interpolators.LINEAR_OUT_SLOW_IN);
            scaleAnimator.addUpdateListener(new ScaleAnimatorListener(this.bar));
            // Both animators run in one set, so the shared duration and the single end listener
            // apply to the pair.
            animatorSet.playTogether(alphaAnimator, scaleAnimator);
            animatorSet.setDuration(150);
            animatorSet.addListener(new AnimationEndListener(this.bar));
            animatorSet.start();

        } else {
            int translationY = bar.d();
            // The offset is applied before the animator starts, so the view begins displaced
            // rather than at rest.
            bar.f.setTranslationY(translationY);
            ValueAnimator animator = new ValueAnimator();
            // Integer values run from the offset down to 0; the slide listener also gets the
            // starting offset.
            animator.setIntValues(translationY, 0);
            animator.setInterpolator(Interpolators.FAST_OUT_LINEAR_IN);
            animator.setDuration(250);
            animator.addListener(new SnackbarAnimationListener(bar));
            animator.addUpdateListener(new SnackbarSlideListener(bar, translationY));
            animator.start();
        }
    }
}
