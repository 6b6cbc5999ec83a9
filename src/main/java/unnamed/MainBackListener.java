/*
 * Ends the app from the main screen's exit dialog. finishAffinity closes this activity and the
 * activities below it in its task that share its affinity.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanvalin.adboost.Activities.MainActivity;

/** Main screen "Exit App?" dialog, "yes": closes the app. */
public final class MainBackListener implements DialogInterface.OnClickListener {
    public final MainActivity host;

    public MainBackListener(MainActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        host.finishAffinity();
    }
}
