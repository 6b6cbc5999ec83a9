/*
 * Finishes one item animation run by a ListItemAnimator. When the animation ends, the listener
 * detaches itself from the ViewPropertyAnimator and resets the item view's alpha and translations.
 * It then reports the finished holder to the owner, removes the holder from the owner's active
 * animations, and calls dispatchFinishedWhenDone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class ItemAnimatorListener extends AnimatorListenerAdapter {
  public final ViewPropertyAnimator animator;
  public final View itemView;
  public final ListItemAnimator.AnimationInfo holder;
  public final ListItemAnimator owner;

  @Override
  public void onAnimationStart(Animator animator) {
    ListItemAnimator animatorOwner = owner;
    RecyclerView.a0 viewHolder = holder.viewHolder;
    // Start does nothing beyond throwing NullPointerException if the owner is null.
    Objects.requireNonNull(animatorOwner);
  }

  public ItemAnimatorListener(ListItemAnimator owner, ListItemAnimator.AnimationInfo holder, ViewPropertyAnimator animator, View view) {
    this.owner = owner;
    this.holder = holder;
    this.animator = animator;
    this.itemView = view;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // Clearing the listener first stops this callback from firing again if the same animator is
    // reused for a later animation.
    this.animator.setListener(null);
    this.itemView.setAlpha(1.0f);
    this.itemView.setTranslationX(0.0f);
    this.itemView.setTranslationY(0.0f);
    // The holder is reported finished before it leaves activeAnimations. Removal comes before
    // dispatchFinishedWhenDone, so this holder is no longer counted as active at that check.
    this.owner.dispatchAnimationFinished(this.holder.viewHolder);
    this.owner.activeAnimations.remove(this.holder.viewHolder);
    this.owner.dispatchFinishedWhenDone();
  }
}
