package unnamed;

import android.graphics.drawable.Drawable;
import android.transition.Transition;
import android.view.Window;

/** Simple transition listener that configures the window at start and cleans it after complete. */
public class WindowTransitionListener extends TransitionListenerBase {

  public final Window window;

  public WindowTransitionListener(NoopSharedElementCallback callback, Window window) {
    this.window = window;
  }

  @Override
  public void onTransitionStart(Transition transition) {
    NoopSharedElementCallback.onWindowChanged(window);
  }

  @Override
  public void onTransitionEnd(Transition transition) {
    Drawable background = window.getDecorView().getBackground();
    if (background != null) {
      background.mutate().clearColorFilter();
    }
  }
}
