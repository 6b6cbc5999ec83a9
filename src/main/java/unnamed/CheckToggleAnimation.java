/*
 * Immutable bundle of the three values needed when the first animation ends: the view to set, the
 * checked state it should take and the animator to start next.
 */
package unnamed;

import android.animation.Animator;
import android.widget.Checkable;

/**
 * A two-step toggle animation of a checkable view: when the first animation ends the view takes
 * the target checked state and the follow-up animation starts (see AnimationEndListener2).
 */
public final class CheckToggleAnimation {
    public final Checkable checkable;
    public final boolean targetChecked;
    public final Animator followUpAnimator;

    public CheckToggleAnimation(Checkable checkable, boolean targetChecked, Animator followUpAnimator) {
        this.checkable = checkable;
        this.targetChecked = targetChecked;
        this.followUpAnimator = followUpAnimator;
    }
}
