/*
 * Completes SyncAdAccountsCallback after the user load. Either outcome passes 2 to
 * resultHandler.onSuccess when renewal is set and 1 otherwise, dismisses the dialog, then calls
 * returnToAccounts.
 */
package unnamed;

public class SyncAdAccountsFollowup implements SimpleCallback {
        public final SyncAdAccountsCallback owner;
        public SyncAdAccountsFollowup(SyncAdAccountsCallback owner) { this.owner = owner; }

        @Override
        public void onError(Exception e) {
            SyncAdAccountsCallback callback = owner;
            if (callback.renewal) {
                callback.resultHandler.onSuccess(2);
            } else {
                callback.resultHandler.onSuccess(1);
            }
            owner.dialog.dismiss();
            UserSessionManager.returnToAccounts(owner.activity);
        }

        @Override
        public void onSuccess() {
            // Only a successful load clears the renewal-reload flag; the error path otherwise
            // matches this one step for step.
            UserSessionManager.currentUser.setRenewal_reload(false);
            SyncAdAccountsCallback callback = owner;
            if (callback.renewal) {
                callback.resultHandler.onSuccess(2);
            } else {
                callback.resultHandler.onSuccess(1);
            }
            owner.dialog.dismiss();
            UserSessionManager.returnToAccounts(owner.activity);
        }
    }
