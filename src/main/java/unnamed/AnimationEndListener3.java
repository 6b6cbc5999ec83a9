/*
 * Forwards the end of an animation to its controller and then removes itself, so a reused Animator
 * does not call the controller again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationEndListener3 extends AnimatorListenerAdapter {
    public final AnimatedViewController owner;

    public AnimationEndListener3(AnimatedViewController controller) {
        this.owner = controller;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.owner.onAnimationFinished();
        animator.removeListener(this);
    }
}
