/*
 * Forwards a success to the write listener and drops the result object, because the listener's
 * onSuccess takes no argument.
 */
package unnamed;

/**
 * Adapts a {@link AdAccountSaver.FirestoreWriteListener} to a {@link SuccessListener2}.
 */
public final class SuccessCallbackAdapter implements SuccessListener2 {

    public final AdAccountSaver.FirestoreWriteListener callback;

    public SuccessCallbackAdapter(AdAccountSaver.FirestoreWriteListener callback) {
        this.callback = callback;
    }


    @Override
    public final void onSuccess(Object o) {
        callback.onSuccess();
    }
}
