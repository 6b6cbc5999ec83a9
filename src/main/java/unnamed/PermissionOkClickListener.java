/*
 * Click handler for the permission-required dialog's ok button: it closes the dialog, then asks
 * the host MainActivity to request the ads permission again.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanvalin.adboost.Activities.MainActivity;

/** Permission-required dialog, "ok": asks Facebook again for the ads_management permission. */
public final class PermissionOkClickListener implements DialogInterface.OnClickListener {
    public final MainActivity host;

    public PermissionOkClickListener(MainActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // The dialog is dismissed first, so it is gone before the permission flow opens.
        host.requestAdsPermission();
    }
}
