/*
 * Drives the visibility of ShadowAnimator's fab through a show or hide animation. Start makes the
 * fab visible and records the running animator with animState 1. End resets both, and unless the
 * animation was cancelled, sets the final visibility and notifies the elevation marker's onHidden.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public boolean cancelled;
    public final ShadowAnimator.ElevationMarker listener;
    public final boolean shouldBeVisibleAtEnd;
    public final ShadowAnimator view;

    public VisibilityAnimatorListener(ShadowAnimator shadowAnimator, boolean isVisible, ShadowAnimator.ElevationMarker elevationMarker) {
        this.view = shadowAnimator;
        this.shouldBeVisibleAtEnd = isVisible;
        this.listener = elevationMarker;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.view.fab.internalSetVisibility(0, this.shouldBeVisibleAtEnd);
        ShadowAnimator shadowAnimator = this.view;
        shadowAnimator.animState = 1;
        shadowAnimator.currentAnimator = animation;
        // Reset on each start so one listener can serve a new run after an earlier cancel.
        this.cancelled = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ShadowAnimator shadowAnimator = this.view;
        shadowAnimator.animState = 0;
        shadowAnimator.currentAnimator = null;
        if (!this.cancelled) {
            VisibilityAwareButton fab = shadowAnimator.fab;
            boolean z = this.shouldBeVisibleAtEnd;
            // The flag picks 8 (View.GONE) when true and 4 (View.INVISIBLE) when false, and is
            // passed on as the second argument.
            fab.internalSetVisibility(z ? 8 : 4, z);
            ShadowAnimator.ElevationMarker elevationMarker = this.listener;
            if (elevationMarker != null) {
                // The marker must be a VisibilityCallback; the cast throws otherwise.
                VisibilityCallback callback = (VisibilityCallback) elevationMarker;
                callback.listener.onHidden(callback.button);
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }
}
