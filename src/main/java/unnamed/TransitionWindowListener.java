package unnamed;

import android.transition.Transition;
import android.view.Window;

/**
 * Calls {@link NoopSharedElementCallback#onWindowChanged(Window)} when the transition starts.
 */
public class TransitionWindowListener extends TransitionListenerBase {

  public final Window window;

  public TransitionWindowListener(NoopSharedElementCallback owner,
                            Window window) {
    this.window = window;
  }

  @Override
  public void onTransitionStart(Transition transition) {
    NoopSharedElementCallback.onWindowChanged(window);
  }

}
