/*
 * On animation end, sets the panel's checkable to its target checked state, then starts the
 * panel's follow-up animator, chaining it after the first animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationEndListener2 extends AnimatorListenerAdapter {

    public final CheckToggleAnimation panel;

    public AnimationEndListener2(CheckToggleAnimation panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        panel.checkable.setChecked(panel.targetChecked);
        panel.followUpAnimator.start();
    }
}
