/*
 * Handles the positive button of the splash screen's support dialog. It disables the button,
 * builds an email intent to support and passes it, with a device-token request, to a launcher. If
 * ActivityNotFoundException is thrown, the failure is logged against the current user's id and
 * recorded as an exception. A themed snackbar and then the activity's error dialog are shown.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvalin.adboost.Activities.SplashActivity;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;
import com.google.android.material.snackbar.Snackbar;

public final class SupportEmailClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public SupportEmailClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        final SplashActivity activity = this.activity;
        // Disabling the positive button first stops repeated taps from starting more requests.
        activity.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);

        final UserModel user = UserSessionManager.currentUser;

        try {
            final Intent intent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a bare mailto: URI targets email apps; the recipient goes in
            // EXTRA_EMAIL.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_not_starting_after_retry));
            // The intent is not started here; SupportEmailLauncher receives it as the callback of
            // the device-token request.
            UserSessionManager.createDeviceToken(activity, false, null, new SupportEmailLauncher(activity, intent));
        } catch (final ActivityNotFoundException ex) {
            AppUiHelpers.reportAndGet("No Email Client Catch on Support button").log(user.getFirebase_user_id());
            Analytics.getInstance().recordException(ex);
            final String string = activity.getString(R.string.no_email_client);
            // The snackbar is styled by hand on its view: theme background, slide-up animation,
            // bold font and white message text.
            final Snackbar snackbar = Snackbar.make(activity.main_layout, string, Snackbar.LENGTH_SHORT);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.theme));
            final Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
            snackbar.getView().setAnimation(loadAnimation);
            final TextView textView2 = (TextView)snackbar.getView().findViewById(R.id.snackbar_text);
            textView2.setTypeface(FontLoader.getFont(activity, R.font.montserrat_bold));
            textView2.setTextColor(activity.getColor(R.color.white));
            snackbar.show();
            activity.showErrorDialog();
        }
    }
}
