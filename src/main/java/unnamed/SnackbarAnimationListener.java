/*
 * Attached to an animator of a BaseTransientBottomBar: at its start it fades in the content
 * layout's m view, and n as well when visible; at its end it calls bar.f().
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarAnimationListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public SnackbarAnimationListener(BaseTransientBottomBar bar) {

        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        bar.f();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) bar.g_2;
        contentLayout.m.setAlpha(0.0F);
        long duration = 180;
        long startDelay = 70;
        contentLayout.m.animate().alpha(1.0F).setDuration(duration).setStartDelay(startDelay).start();
        // Visibility 0 is View.VISIBLE, so a hidden n keeps its alpha and is not animated; both
        // fades run for 180 ms after a 70 ms delay.
        if (contentLayout.n.getVisibility() == 0) {
            contentLayout.n.setAlpha(0.0F);
            contentLayout.n.animate().alpha(1.0F).setDuration(duration).setStartDelay(startDelay).start();
        }
    }
}
