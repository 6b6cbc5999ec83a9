package unnamed;

import android.graphics.drawable.Drawable;
import android.transition.Transition;
import android.view.Window;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;

/** Simple transition listener that configures the window at start and cleans it after complete. */
public class WindowTransitionListener extends TransitionListenerBase {

  public final Window window;

  public WindowTransitionListener(MaterialContainerTransformSharedElementCallback callback, Window window) {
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

  @Override
  public void onTransitionEnd(Transition transition) {
    Drawable background = window.getDecorView().getBackground();
    if (background != null) {
      background.mutate().clearColorFilter();
    }
  }
}
