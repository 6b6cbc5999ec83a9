/*
 * Turns the success of the list lock write into the write listener's onSuccess call and drops the
 * write's result.
 */
package unnamed;

/**
 * Success of the list lock write (UserSessionManager.updateLists): hands on to the write listener.
 */
public final class ListsWriteSuccess implements SuccessListener2 {
    public final AdAccountSaver.FirestoreWriteListener listener;

    public ListsWriteSuccess(AdAccountSaver.FirestoreWriteListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        listener.onSuccess();
    }
}
