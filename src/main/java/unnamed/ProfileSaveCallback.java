/*
 * Result handler for saving a user's email: each outcome dismisses the progress dialog and shows a
 * snackbar, and only success writes the new email into the user model.
 */
package unnamed;

import android.app.ProgressDialog;

import com.lanvalin.adboost.Activities.MainActivity;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;

public class ProfileSaveCallback implements AdAccountSaver.FirestoreSingleListener {
    public final MainActivity activity;
    public final ProgressDialog dialog;
    public final UserModel model;
    public final String email;

    /**
     * @param email Email to set
     * @param model Model to be updated on success.
     */
    public ProfileSaveCallback(MainActivity activity, ProgressDialog dialog, UserModel model, String email) {
        this.activity = activity;
        this.dialog = dialog;
        this.model = model;
        this.email = email;
    }

    @Override
    public void onFailure(Exception e) {
        dialog.dismiss();
        activity.showSnackbar(activity.getString(R.string.email_not_saved));
    }

    @Override
    public void onSuccess() {
        dialog.dismiss();
        // The model changes only after the save is confirmed, so a failed save leaves the old
        // email in place.
        model.setEmail(email);
        activity.showSnackbar(activity.getString(R.string.email_saved));
    }
}
