/*
 * Handles the outcome of an ad-account save for a screen showing a progress dialog. Failure
 * dismisses the dialog and calls resultHandler.onFailure. Success refreshes the shared
 * UserSessionManager.cachedAdAccounts from the store, updates the analytics user, then starts
 * loadUserFromSnapshot with a FinishActivitiesAndLoadFollowup. That follow-up reads this object's
 * public fields to finish the flow.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lanvalin.adboost.Models.UserModel;

import java.util.ArrayList;
import java.util.Objects;

public class FinishActivitiesAndLoadCallback implements AdAccountSaver.AdAccountsListener {

        public final AdAccountStore store;
        public final Activity activity;
        public final boolean renewal;
        public final ActionResultHandler resultHandler;
        public final boolean closeActivities;
        public final ProgressDialog dialog;

        public FinishActivitiesAndLoadCallback(AdAccountStore store, Activity activity, boolean renewal, ActionResultHandler resultHandler, boolean closeActivities, ProgressDialog dialog) {
            this.store = store;
            this.activity = activity;
            this.renewal = renewal;
            this.resultHandler = resultHandler;
            this.closeActivities = closeActivities;
            this.dialog = dialog;
        }

        @Override
        public void onError(Exception e) {
            dialog.dismiss();
            resultHandler.onFailure();
        }

        @Override
        public void onSuccess() {
            // A null adAccounts entry gives a fresh empty list. Otherwise the whole store is
            // converted to UserModel and its adAccounts list is cached.
            Object raw = store.get("adAccounts");
            if (raw != null) {
                UserModel userModel = store.toObject(UserModel.class);
                // A null model throws NullPointerException here, so the analytics update and the
                // load are both skipped.
                Objects.requireNonNull(userModel);
                UserSessionManager.cachedAdAccounts = userModel.adAccounts;
            } else {
                UserSessionManager.cachedAdAccounts = new ArrayList<>();
            }
            UserSessionManager.updateAnalyticsUser(activity, store);
            UserSessionManager.loadUserFromSnapshot(activity, store, false, new FinishActivitiesAndLoadFollowup(this));
        }
    }
