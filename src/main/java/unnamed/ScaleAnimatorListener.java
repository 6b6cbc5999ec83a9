/*
 * An animator update listener that copies each animated float into both the X and Y scale of a
 * snackbar's view, so the view grows or shrinks uniformly.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BaseTransientBottomBar snackbar;

    public ScaleAnimatorListener(BaseTransientBottomBar baseTransientBottomBar) {
        this.snackbar = baseTransientBottomBar;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast fails unless the animator yields Float values, as one made with
        // ValueAnimator.ofFloat does.
        float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.snackbar.getView().setScaleX(scale);
        this.snackbar.getView().setScaleY(scale);
    }
}
