/*
 * Handles a map of permission statuses: it logs each entry, stores the map in
 * MainActivity.dataCache and acts on the ads_management entry. A value that reads declined shows
 * the denied dialog. A missing key shows a dialog that asks for the permission and whose OK button
 * is handled by PermissionOkClickListener. Any other value shows no dialog.
 */
package unnamed;

import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.lanvalin.adboost.Activities.MainActivity;
import com.lanvalin.adboost.R;

import java.util.Map;

public class PermissionCallback implements AdAccountsRepository.PermissionsListener {
    public final MainActivity activity;

    public PermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsResult(Map<String, Object> result) {
        for (Map.Entry<String, Object> entry : result.entrySet()) {
            Log.e("Permission Map",
                    AppUiHelpers.newBuilder("Key = ").append(entry.getKey()).append(", Value = ").append(entry.getValue()).toString());
        }

        MainActivity.dataCache = result; // Cache the data

        if (result.containsKey("ads_management")) {
            // Check if ads_management is declined
            if (String.valueOf(MainActivity.dataCache.get("ads_management")).equals("declined")) {
                MainActivity.showPermissionDeniedDialog(activity);
            }
        } else {
            // The permission data doesn't have the key: ask the user for the permission
            if (!activity.isFinishing()) {
                activity.alertBuilder = new AlertDialog.Builder(activity, R.style.CalenderStyle);
                activity.alertBuilder.setTitle(R.string.permission_required);
                // Back presses and outside taps do not dismiss the dialog, so the OK button is the
                // way out.
                activity.alertBuilder.setCancelable(false);
                activity.alertBuilder.setIcon(R.drawable.alerticon);
                activity.alertBuilder.setMessage(R.string.ads_management_permission_message);
                activity.alertBuilder.setPositiveButton(R.string.ok, new PermissionOkClickListener(activity));
                activity.alertBuilder.create();
                activity.alertDialog = activity.alertBuilder.show();
            }
        }
    }
}
