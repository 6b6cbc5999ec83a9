/*
 * Completes a restore step for RestoreAdAccountsHandler. On success the shared cachedAdAccounts
 * takes the handler's savedAdAccounts, and on error the cache is left as it was; both paths then
 * call finishRestore with the handler.
 */
package unnamed;

public class RestoreAdAccountsCurrent implements AdAccountSaver.AccountsCallback {
        public final RestoreAdAccountsHandler owner;
        public RestoreAdAccountsCurrent(RestoreAdAccountsHandler owner) { this.owner = owner; }

        @Override
        public void onSuccess() {
            RestoreAdAccountsHandler handler = owner;
            UserSessionManager.cachedAdAccounts = handler.savedAdAccounts;
            UserSessionManager.finishRestore(handler);
        }

        @Override
        public void onError(Exception e) {
            RestoreAdAccountsHandler handler = owner;
            UserSessionManager.finishRestore(handler);
        }
    }
