/*
 * Adapts a result callback to AccountsCallback by ignoring the result and calling onSuccess with
 * no arguments.
 */
package unnamed;

public final class VoidResultConsumer implements ResultCallback2 {
   public final AdAccountSaver.AccountsCallback callback;

   @Override
   public final void onSuccess(Object result) {
      this.callback.onSuccess();
   }

   public VoidResultConsumer(AdAccountSaver.AccountsCallback callback) {
      this.callback = callback;
   }
}
