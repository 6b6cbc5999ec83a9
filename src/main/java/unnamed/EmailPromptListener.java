/*
 * Handles the address entered on FailedPaymentActivity by showing a non-cancelable progress dialog
 * and starting a single-field save of email. Nothing here dismisses the dialog or touches the
 * user; EmailSaveCallback2 receives the activity, dialog, user and address to act on the save
 * outcome.
 */
package unnamed;

import android.app.ProgressDialog;

import com.lanvalin.adboost.Activities.FailedPaymentActivity;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;

/** FailedPaymentActivity's email prompt: the entered address is saved to the user document. */
public final class EmailPromptListener implements EmailCallback {
    public final FailedPaymentActivity activity;
    public final UserModel user;

    public EmailPromptListener(FailedPaymentActivity activity, UserModel user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public final void onEmailEntered(String email) {
        ProgressDialog progressDialog = new ProgressDialog(activity, R.style.CalenderStyle);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        new AdAccountSaver().updateSingleStringItem("email", email, new EmailSaveCallback2(activity, progressDialog, user, email));
    }
}
