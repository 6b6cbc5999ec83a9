/*
 * Contract that supplies the animators used to hide and to show a view within its parent.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public interface AnimatorProvider {
    Animator createHideAnimator(ViewGroup viewGroup, View view);

    Animator createShowAnimator(ViewGroup viewGroup, View view);
}
