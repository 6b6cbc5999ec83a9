/*
 * Restore callback that, on success, assigns the handler's storedAdAccounts reference to
 * UserSessionManager.cachedAdAccounts and then calls finishRestore. An error skips the assignment
 * and goes straight to finishRestore, so finishRestore runs on both paths.
 */
package unnamed;

public class RestoreAdAccountsRetry implements AdAccountSaver.AccountsCallback {
        public final RestoreAdAccountsHandler owner;
        public RestoreAdAccountsRetry(RestoreAdAccountsHandler owner) { this.owner = owner; }

        @Override
        public void onSuccess() {
            UserSessionManager.cachedAdAccounts = owner.storedAdAccounts;
            RestoreAdAccountsHandler handler = owner;
            UserSessionManager.finishRestore(handler);
        }

        @Override
        public void onError(Exception e) {
            RestoreAdAccountsHandler handler = owner;
            UserSessionManager.finishRestore(handler);
        }
    }
