/*
 * On confirmation, shows a loading dialog and writes the new ad account list and a start date to
 * the user document in one update. The outcome then goes to SwapAdAccountsCallback.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanvalin.adboost.Activities.SwapAdAccountsActivity;
import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.Utils.LoadingDialog;

import java.util.ArrayList;
import java.util.Date;

/**
 * "Yes" in SwapAdAccountsActivity's save dialog: the ad accounts with their new lock states are
 * written with today as start_date_ad_acc, and SwapAdAccountsCallback applies the outcome.
 */
public final class ConfirmListener implements DialogInterface.OnClickListener {
    public final SwapAdAccountsActivity activity;
    public final ArrayList<AdAccountModel> newList;

    public ConfirmListener(SwapAdAccountsActivity activity, ArrayList<AdAccountModel> newList) {
        this.activity = activity;
        this.newList = newList;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.loadingDialog = new LoadingDialog(activity, 1, false);
        activity.loadingDialog.show();
        // One DateValue is shared by the write and the callback, so both see the same start date.
        DateValue startDate = new DateValue(new Date());
        SwapAdAccountsCallback callback = new SwapAdAccountsCallback(activity, newList, startDate);
        // A single update call sets both fields, so they change together; the list is converted to
        // maps first.
        new AdAccountSaver().userDocument()
                .update("adAccounts", UserSessionManager.toAdAccountMaps(newList), "start_date_ad_acc", startDate)
                .addOnSuccessListener(result -> callback.onSuccess())
                .addOnFailureListener(callback::onError);
    }
}
