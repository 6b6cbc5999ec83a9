/*
 * Handles the support button of an error dialog. On the verification screen it builds a mail
 * intent and asks for a device token, whose callback sends the email. On any other activity it
 * defers to UserSessionManager.contactSupport.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lanvalin.adboost.Activities.VerificationActivity;

/**
 * "Support" button of an error dialog (main, login, verification, and the multiple-login dialog,
 * which also passes the device status document): starts the support email through
 * UserSessionManager.contactSupport with the general "Need Support" subject. The verification
 * screen builds the same email itself and hands it to SendEmailCallback, which also leaves the
 * screen once the email app opens.
 */
public final class SupportClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final AdAccountStore status;

    public SupportClickListener(Activity activity) {
        // Dialogs with no status document use this constructor, which passes null.
        this(activity, null);
    }

    public SupportClickListener(Activity activity, AdAccountStore status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The check is on the activity's runtime type, so a VerificationActivity always takes this
        // path, whichever constructor built the listener.
        if (activity instanceof VerificationActivity) {
            // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Need Support");
            // The intent is not started here; SendEmailCallback gets it once the token is ready.
            UserSessionManager.createDeviceToken(activity, false, null, new SendEmailCallback((VerificationActivity) activity, intent));
            return;
        }
        UserSessionManager.contactSupport(activity, 2);
    }
}
