/*
 * Closes the maintenance screen and the activities below it in its task that share its affinity,
 * through finishAffinity; the button index is not read.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanvalin.adboost.Activities.MaintenanceActivity;

/** Maintenance screen "Exit App?" dialog, "yes": closes the app. */
public final class MaintenanceBackListener implements DialogInterface.OnClickListener {
    public final MaintenanceActivity host;

    public MaintenanceBackListener(MaintenanceActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        host.finishAffinity();
    }
}
