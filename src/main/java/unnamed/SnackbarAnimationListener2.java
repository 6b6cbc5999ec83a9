/*
 * Listens to an animation on a bar. When the animation starts, it fades the m child of the bar's
 * content layout from opaque to transparent over 180 ms, and does the same for its n child only
 * when n is visible. When the animation ends, it passes targetVisibility to the bar's e method.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarAnimationListener2 extends AnimatorListenerAdapter {
    /**
     * Bar whose content fades out.
     */
    public final BaseTransientBottomBar bar;
    /**
     * Value passed to the bar when the animation ends.
     */
    public final int targetVisibility;

    public SnackbarAnimationListener2(BaseTransientBottomBar bar, int targetVisibility) {
        this.bar = bar;
        this.targetVisibility = targetVisibility;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The cast requires the bar's g_2 to be a SnackbarContentLayout; anything else throws
        // ClassCastException.
        SnackbarContentLayout view = (SnackbarContentLayout) bar.g_2;
        view.m.setAlpha(1f);
        view.m.animate().alpha(0f).setDuration(180).setStartDelay(0).start();

        // A hidden n is left untouched, so its alpha is not reset to 1.
        if (view.n.getVisibility() == View.VISIBLE) {
            view.n.setAlpha(1f);
            view.n.animate().alpha(0f).setDuration(180).setStartDelay(0).start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        bar.e(targetVisibility);
    }
}
