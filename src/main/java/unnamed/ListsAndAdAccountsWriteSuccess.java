/*
 * Turns the success of a Firestore write into a call of the write listener's no-argument
 * onSuccess.
 */
package unnamed;

/**
 * Success of the joint list and ad-account lock write (UserSessionManager.updateListsAndAdAccounts): hands on to the write listener.
 */
public final class ListsAndAdAccountsWriteSuccess implements SuccessListener2 {
    public final AdAccountSaver.FirestoreWriteListener listener;

    public ListsAndAdAccountsWriteSuccess(AdAccountSaver.FirestoreWriteListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        // The write's result object is ignored.
        listener.onSuccess();
    }
}
