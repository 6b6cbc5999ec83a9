/*
 * Whichever button index arrives, the dialog is dismissed and the creating activity is passed to
 * UserSessionManager.openLogin.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanvalin.adboost.Activities.CreateAccountActivity;

/** "Log in now" in CreateAccountActivity's account-exists dialog: the login screen replaces it. */
public final class ExistingAccountClickListener implements DialogInterface.OnClickListener {
    public final CreateAccountActivity activity;

    public ExistingAccountClickListener(CreateAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissed before moving on, so no window tied to this activity is left showing.
        dialog.dismiss();
        UserSessionManager.openLogin(activity, 0);
    }
}
