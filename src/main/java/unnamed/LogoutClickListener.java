/*
 * Logs the user out from the settings dialog by passing the fragment's activity and mode 1 to
 * UserSessionManager.logout.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanvalin.adboost.Fragments.SettingsFragment;

/** Settings logout dialog, "yes": signs the user out and opens the welcome screen (logout mode 1). */
public final class LogoutClickListener implements DialogInterface.OnClickListener {
    public final SettingsFragment host;

    public LogoutClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The activity is looked up at click time, and the button index is not read.
        UserSessionManager.logout(host.getActivity(), 1);
    }
}
