package unnamed;

public final class VoidSuccessCallback implements
    ResultCallback2 {
  public final AdAccountSaver.AccountsCallback callback;

  @Override
  public final void onResult(Object result) {
    AdAccountSaver.AccountsCallback accountsCallback = callback;
    accountsCallback.onComplete();
  }

  public VoidSuccessCallback(AdAccountSaver.AccountsCallback accountsCallback) {
    callback = accountsCallback;
  }
}
