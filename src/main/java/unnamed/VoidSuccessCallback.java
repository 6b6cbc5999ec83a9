/*
 * Result callback that ignores the result value and only tells the accounts listener the operation
 * completed.
 */
package unnamed;

public final class VoidSuccessCallback implements
    ResultCallback2 {
  public final AdAccountSaver.AdAccountsListener callback;

  @Override
  public final void onResult(Object result) {
    AdAccountSaver.AdAccountsListener accountsCallback = callback;
    accountsCallback.onComplete();
  }

  public VoidSuccessCallback(AdAccountSaver.AdAccountsListener accountsCallback) {
    callback = accountsCallback;
  }
}
