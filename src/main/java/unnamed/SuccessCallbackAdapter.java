package unnamed;

/**
 * Adapts a {@link FirebaseRefs.FirestoreWriteListener} to a {@link SuccessListener2}.
 */
public final class SuccessCallbackAdapter implements SuccessListener2 {

    public final FirebaseRefs.FirestoreWriteListener callback;

    public SuccessCallbackAdapter(FirebaseRefs.FirestoreWriteListener callback) {
        this.callback = callback;
    }


    @Override
    public final void onSuccess(Object o) {
        callback.onComplete();
    }
}
