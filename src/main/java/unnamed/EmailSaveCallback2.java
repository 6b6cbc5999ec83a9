/*
 * Listener for saving an email address from the failed-payment screen. Either outcome first closes
 * the progress dialog, then shows a snackbar with a saved or not-saved message.
 */
package unnamed;

import android.app.ProgressDialog;

import com.lanvalin.adboost.Activities.FailedPaymentActivity;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;

public class EmailSaveCallback2 implements AdAccountSaver.FirestoreSingleListener {
    
    public final FailedPaymentActivity activity;
    public final ProgressDialog progressDialog;
    public final UserModel user;
    public final String email;

    public EmailSaveCallback2(FailedPaymentActivity failedPaymentActivity, ProgressDialog progressDialog, UserModel user, String email) {
        this.activity = failedPaymentActivity;
        this.progressDialog = progressDialog;
        this.user = user;
        this.email = email;
    }

    @Override
    public void onSuccess() {
        this.progressDialog.dismiss();
        // The in-memory user gets the new email only after the save succeeds, so a failed save
        // leaves it unchanged.
        this.user.setEmail(this.email);
        this.activity.showSnackbar(this.activity.getString(R.string.email_saved));
    }

    @Override
    public void onFailure(Exception exc) {
        this.progressDialog.dismiss();
        this.activity.showSnackbar(this.activity.getString(R.string.email_not_saved));
    }
}
