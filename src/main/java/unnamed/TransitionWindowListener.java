package unnamed;

import android.graphics.drawable.Drawable;
import android.transition.Transition;
import android.view.Window;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;

/**
 * Clears the window background (as MaterialContainerTransformSharedElementCallback's private
 * removeWindowBackground does) when the transition starts.
 */
public class TransitionWindowListener extends TransitionListenerBase {

  public final Window window;

  public TransitionWindowListener(MaterialContainerTransformSharedElementCallback owner,
                            Window window) {
    this.window = window;
  }

  @Override
  public void onTransitionStart(Transition transition) {
    // The callback's own remover is private: the window background is cleared here as it does.
    Drawable background = window.getDecorView().getBackground();
    if (background != null) {
      background.mutate().setColorFilter(
          BlendModeColorFilterCompat.createBlendModeColorFilterCompat(0, BlendModeCompat.CLEAR));
    }
  }

}
