/*
 * Implements BaseTransientBottomBar.i and keeps the bar it was created for.
 */
package unnamed;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarCallback implements BaseTransientBottomBar.i {
  public final BaseTransientBottomBar<?> bar;

  public SnackbarCallback(BaseTransientBottomBar<?> bar) {
    this.bar = bar;
  }
}
