/*
 * Serves as an AccountsCallback during a restore. A successful call sets
 * UserSessionManager.cachedAdAccounts to the handler's storedAdAccounts before finishRestore,
 * while an error calls finishRestore without touching the cache.
 */
package unnamed;

public class RestoreAdAccountsFallback implements AdAccountSaver.AccountsCallback {
        public final RestoreAdAccountsHandler owner;
        public RestoreAdAccountsFallback(RestoreAdAccountsHandler owner) { this.owner = owner; }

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
