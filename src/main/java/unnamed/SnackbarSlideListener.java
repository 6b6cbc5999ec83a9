/*
 * Moves a snackbar's view vertically as a value animator runs, applying each animated integer as
 * its Y translation and remembering the last one applied.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Handler;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public int currentTranslation;
    public final int initialTranslation;
    public final BaseTransientBottomBar snackbar;

    public SnackbarSlideListener(BaseTransientBottomBar baseTransientBottomBar, int i) {
        this.snackbar = baseTransientBottomBar;
        this.initialTranslation = i;
        this.currentTranslation = i;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values; any other type throws ClassCastException here.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        this.snackbar.getView().setTranslationY((float) intValue);
        this.currentTranslation = intValue;
    }
}
