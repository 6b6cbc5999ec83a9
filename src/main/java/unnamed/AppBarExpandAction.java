/*
 * Accessibility command that expands or collapses a given AppBarLayout when performed. The
 * direction is fixed at construction, and the behavior argument is accepted but never stored.
 */
package unnamed;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Causes the AppBarLayout to expand or collapse when it is triggered.
 */
public class AppBarExpandAction implements androidx.core.view.accessibility.AccessibilityViewCommand {
  public final AppBarLayout appBarLayout;
  public final boolean expand;

  public AppBarExpandAction(
      @SuppressWarnings("unused") AppBarLayout.Behavior behavior,
      AppBarLayout layout,
      boolean expand) {
    this.appBarLayout = layout;
    this.expand = expand;
  }

  @Override
  public boolean perform(View targetView, androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments args) {
    // The target view and arguments are ignored, and returning true reports the action as handled.
    appBarLayout.setExpanded(expand);
    return true;
  }
}
