/*
 * Click handler for the permission-denied dialog's ok button: it only dismisses the dialog and
 * makes no further request, so nothing changes until the user acts again.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanvalin.adboost.Activities.MainActivity;

/** Permission-denied dialog, "ok": closes the dialog; the ads permission stays denied until the user asks again. */
public final class PermissionDeniedOkListener implements DialogInterface.OnClickListener {
    public final MainActivity host;

    public PermissionDeniedOkListener(MainActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
