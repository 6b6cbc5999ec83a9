/*
 * Finishes a RecyclerView item's remove animation for an ItemFadeAnimator, restoring the view and
 * reporting the holder as done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class RemoveAnimatorListener extends AnimatorListenerAdapter {
    public final ItemFadeAnimator itemAnimator;
    public final ViewPropertyAnimator animator;
    public final RecyclerView.a0 holder;
    public final View view;

    public RemoveAnimatorListener(ItemFadeAnimator itemAnimator, RecyclerView.a0 holder, ViewPropertyAnimator animator, View view) {
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The listener is cleared so it cannot fire again on a reused animator. Alpha is reset to
        // 1 so a recycled view shows fully.
        this.animator.setListener(null);
        this.view.setAlpha(1.0F);
        this.itemAnimator.dispatchRemoveFinished(this.holder);
        // The holder leaves the pending-remove list before dispatchFinishedWhenDone checks whether
        // anything is still running.
        this.itemAnimator.removeAnimations.remove(this.holder);
        this.itemAnimator.dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Objects.requireNonNull(this.itemAnimator);
    }
}
