/*
 * Wraps a click listener so that the Snackbar is dismissed after the wrapped action runs.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarClickListener implements View.OnClickListener {
   public final Snackbar snackbar;
   public final View.OnClickListener clickListener;

   public SnackbarClickListener(Snackbar snackbar, View.OnClickListener clickListener) {
      this.snackbar = snackbar;
      this.clickListener = clickListener;
   }

   @Override
   public void onClick(View view) {
      // The wrapped listener runs first. If it throws, dismiss is never reached and the snackbar
      // stays on screen.
      clickListener.onClick(view);
      snackbar.dismiss();
   }
}
