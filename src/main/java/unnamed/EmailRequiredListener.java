/*
 * Handles the address entered on ChoosePlanActivity by showing a non-cancelable progress dialog
 * and starting a single-field save of email. Nothing here dismisses the dialog or touches the
 * model; EmailSaveCallback receives the activity, dialog, model and address to act on the save
 * outcome.
 */
package unnamed;

import android.app.ProgressDialog;

import com.lanvalin.adboost.Activities.ChoosePlanActivity;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;

/** ChoosePlanActivity's email prompt: the entered address is saved to the user document. */
public final class EmailRequiredListener implements EmailCallback {
    public final ChoosePlanActivity activity;
    public final UserModel model;

    public EmailRequiredListener(ChoosePlanActivity activity, UserModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void onEmailEntered(String email) {
        ProgressDialog progressDialog = new ProgressDialog(activity, R.style.CalenderStyle);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        new AdAccountSaver().updateSingleStringItem("email", email, new EmailSaveCallback(activity, progressDialog, model, email));
    }
}
