/*
 * Runs when the user submits an address on MainActivity: a progress dialog covers the screen while
 * AdAccountSaver writes the single email field, and the anonymous listener closes it on either
 * outcome. Success and failure each end with a snackbar built from string resources.
 */
package unnamed;

import android.app.ProgressDialog;

import com.lanvalin.adboost.Activities.MainActivity;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;

/**
 * MainActivity's email prompt: the entered address is saved to the user document, and the local
 * user gets it only once the save succeeded.
 */
public final class EmailDialogCallback implements EmailCallback {
    public final MainActivity activity;
    public final UserModel user;

    public EmailDialogCallback(MainActivity activity, UserModel user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public final void onEmailEntered(String email) {
        ProgressDialog progressDialog = new ProgressDialog(activity, R.style.CalenderStyle);
        // Not cancelable, so a back press cannot hide it while the save is pending; only the two
        // listener branches dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        new AdAccountSaver().updateSingleStringItem("email", email, new AdAccountSaver.FirestoreSingleListener() {
            @Override
            public void onSuccess() {
                progressDialog.dismiss();
                user.setEmail(email);
                activity.showSnackbar(activity.getString(R.string.email_saved));
            }

            @Override
            public void onError(Exception e) {
                // The local UserModel is left unchanged when the save fails.
                progressDialog.dismiss();
                activity.showSnackbar(activity.getString(R.string.email_not_saved));
            }
        });
    }
}
