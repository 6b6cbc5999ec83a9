/*
 * Sends the splash screen's support email through SupportEmailSender, unchanged.
 */
package unnamed;

import android.content.Intent;

import com.lanvalin.adboost.Activities.SplashActivity;

/**
 * The support email of the splash error dialog (SupportEmailClickListener): SupportEmailSender
 * with the splash screen.
 */
public class SupportEmailLauncher extends SupportEmailSender {
    public SupportEmailLauncher(SplashActivity activity, Intent intent) {
        // The superclass takes the intent first and the activity second.
        super(intent, activity);
    }
}
