/*
 * When an animation ends, animates the view back to zero translation and full opacity over the
 * platform's long animation duration.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.view.View;

public class TranslationResetListener extends AnimatorListenerAdapter {
    public final Application application;
    public final View view;

    public TranslationResetListener(MessageAnimator animationHost, View view, Application application) {
        this.view = view;
        this.application = application;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // setListener(null) removes any listener left on the view's shared animator, so none fires
        // when this reset ends.
        view.animate().translationX(0.0f).translationY(0.0f).alpha(1.0f).setDuration(this.application.getResources().getInteger(android.R.integer.config_longAnimTime)).setListener(null);
    }
}
