/*
 * Completes RefreshAdAccountsCallback after the user load. Both outcomes call
 * resultHandler.onSuccess with 2 when renewal is true or 1 when false, dismiss the dialog, then
 * call showRefreshedScreen with false.
 */
package unnamed;

public class RefreshAdAccountsFollowup implements SimpleCallback {
        public final RefreshAdAccountsCallback owner;
        public RefreshAdAccountsFollowup(RefreshAdAccountsCallback owner) { this.owner = owner; }

        @Override
        public void onError(Exception e) {
            RefreshAdAccountsCallback callback = owner;
            if (callback.renewal) {
                callback.resultHandler.onSuccess(2);
            } else {
                callback.resultHandler.onSuccess(1);
            }
            owner.dialog.dismiss();
            UserSessionManager.showRefreshedScreen(owner.activity, false);
        }

        @Override
        public void onSuccess() {
            // Only this success path clears the renewal-reload flag, and it does so before the
            // handler is told.
            UserSessionManager.currentUser.setRenewal_reload(false);
            RefreshAdAccountsCallback callback = owner;
            if (callback.renewal) {
                callback.resultHandler.onSuccess(2);
            } else {
                callback.resultHandler.onSuccess(1);
            }
            owner.dialog.dismiss();
            UserSessionManager.showRefreshedScreen(owner.activity, false);
        }
    }
