/*
 * Finishes the load begun by ReturnToAccountsCallback, using its renewal, closeActivities,
 * resultHandler, dialog and activity. Both outcomes report success to the handler, dismiss the
 * dialog and call returnToAccounts. onSuccess differs only by first setting the current user's
 * renewal-reload flag to false, so a failed load still ends on the accounts screen.
 */
package unnamed;

import com.lanvalin.adboost.Activities.LikedPagesActivity;
import com.lanvalin.adboost.Activities.ListDetailActivity;
import com.lanvalin.adboost.Activities.SuggestionActivity;

public class ReturnToAccountsFollowup implements SimpleCallback {
        public final ReturnToAccountsCallback owner;
        public ReturnToAccountsFollowup(ReturnToAccountsCallback owner) { this.owner = owner; }

        @Override
        public void onError(Exception e) {
            ReturnToAccountsCallback callback = owner;
            // renewal chooses the code: onSuccess(2) when true, with nothing closed. When false,
            // the three activities are finished if closeActivities is true, and then onSuccess(1)
            // is called.
            if (callback.renewal) {
                callback.resultHandler.onSuccess(2);
            } else {
                if (callback.closeActivities) {
                    // Each finish has its own try, so an exception from one, such as a
                    // NullPointerException when getInstance returns null, is printed and the
                    // remaining activities are still finished.
                    try {
                        SuggestionActivity.getInstance().finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        LikedPagesActivity.getInstance().finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        ListDetailActivity.getInstance().finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                owner.resultHandler.onSuccess(1);
            }
            // The dialog goes away only after the handler has received its result.
            owner.dialog.dismiss();
            UserSessionManager.returnToAccounts(owner.activity);
        }

        @Override
        public void onSuccess() {
            // Set before the handler call, so the handler already sees the flag as false.
            UserSessionManager.currentUser.setRenewal_reload(false);
            ReturnToAccountsCallback callback = owner;
            if (callback.renewal) {
                callback.resultHandler.onSuccess(2);
            } else {
                if (callback.closeActivities) {
                    try {
                        SuggestionActivity.getInstance().finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        LikedPagesActivity.getInstance().finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        ListDetailActivity.getInstance().finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                owner.resultHandler.onSuccess(1);
            }
            owner.dialog.dismiss();
            UserSessionManager.returnToAccounts(owner.activity);
        }
    }
