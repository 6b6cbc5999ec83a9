/*
 * Keeps the Snackbar it was built for and dismisses that one on click; the clicked view is
 * ignored.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * A snackbar's OK action: closes the snackbar it was made for.
 */
public class SnackbarDismissListener implements View.OnClickListener {
    public final Snackbar snackbar;

    public SnackbarDismissListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View view) {
        snackbar.dismiss();
    }
}
