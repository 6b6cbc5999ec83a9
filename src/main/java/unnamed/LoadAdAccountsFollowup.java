/*
 * Completes LoadAdAccountsCallback after the user load. Either outcome calls
 * resultHandler.onSuccess with 2 when renewal is set and 1 otherwise, dismisses the dialog and
 * calls showLoadedScreen.
 */
package unnamed;

public class LoadAdAccountsFollowup implements SimpleCallback {
        public final LoadAdAccountsCallback owner;
        public LoadAdAccountsFollowup(LoadAdAccountsCallback owner) { this.owner = owner; }

        @Override
        public void onError(Exception e) {
            LoadAdAccountsCallback callback = owner;
            if (callback.renewal) {
                callback.resultHandler.onSuccess(2);
            } else {
                callback.resultHandler.onSuccess(1);
            }
            owner.dialog.dismiss();
            UserSessionManager.showLoadedScreen(owner.activity);
        }

        @Override
        public void onSuccess() {
            // Only a successful load sets the renewal-reload flag to false; the error path skips
            // this and otherwise behaves the same.
            UserSessionManager.currentUser.setRenewal_reload(false);
            LoadAdAccountsCallback callback = owner;
            if (callback.renewal) {
                callback.resultHandler.onSuccess(2);
            } else {
                callback.resultHandler.onSuccess(1);
            }
            owner.dialog.dismiss();
            UserSessionManager.showLoadedScreen(owner.activity);
        }
    }
