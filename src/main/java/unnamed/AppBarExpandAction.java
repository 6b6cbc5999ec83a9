package unnamed;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Causes the AppBarLayout to expand or collapse when it is triggered.
 */
public class AppBarExpandAction implements PerformAction {
  public final AppBarLayout appBarLayout;
  public final boolean expand;

  public AppBarExpandAction(
      @SuppressWarnings("unused") AppBarLayout.BaseBehavior behavior,
      AppBarLayout layout,
      boolean expand) {
    this.appBarLayout = layout;
    this.expand = expand;
  }

  /**
   * The target view and event are ignored; this always reports the action as handled by returning
   * true.
   */
  @Override
  public boolean perform(View targetView, PerformAction.Event args) {
    appBarLayout.setExpanded(expand);
    return true;
  }
}
