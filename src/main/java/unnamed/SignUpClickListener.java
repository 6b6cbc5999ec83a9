/*
 * A dialog button listener that hands the stored activity to UserSessionManager.openCreateAccount.
 * The dialog and the pressed button's id are ignored, so every button it is set on acts the same
 * way.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Account doesn't exist" dialog (splash and login), "sign up now": opens the create-account
 * screen and finishes the calling one.
 */
public final class SignUpClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public SignUpClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        UserSessionManager.openCreateAccount(activity);
    }
}
