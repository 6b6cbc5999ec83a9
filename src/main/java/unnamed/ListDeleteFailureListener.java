/*
 * Failure callback for deleting a list. It logs the failure's code and message where present,
 * records the exception, and shows an error in the lists screen's loading dialog. The target must
 * be a DeleteListHandler.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.Objects;

public final class ListDeleteFailureListener implements FailureCallback {
    public final ListsRepository.DeleteListCallback target;

    public ListDeleteFailureListener(ListsRepository.DeleteListCallback target) {
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exception) {
        DeleteListHandler handler = (DeleteListHandler) this.target;
        Objects.requireNonNull(handler);
        if (exception != null) {
            int code = 0;

            try {
                // The cast assumes a Firestore exception; any other type throws
                // ClassCastException, which lands in the catch and leaves code at 0.
                code = ((FirebaseFirestoreException) exception).code.value;
                String message = exception.getMessage();
                // Chooses the log text by which of code and message are present, treating a code
                // of 0 as absent.
                if (code != 0 && message != null) {
                    Analytics.getInstance().log("deleteList onError,Code: " + code + ",Message: " + message);
                } else if (code != 0) {
                    Analytics.getInstance().log("deleteList onError,Code: " + code);
                } else if (message != null) {
                    Analytics.getInstance().log("deleteList onError,Message: " + message);
                } else {
                    Analytics.getInstance().log("deleteList onError");
                }
            } catch (Exception e) {
                if (exception.getMessage() != null && !exception.getMessage().isEmpty()) {
                    Analytics analytics = Analytics.getInstance();
                    AppUiHelpers.logExceptionMessage(exception, AppUiHelpers.newBuilderWith("deleteList onError in catch,Message: "), analytics);
                } else {
                    Analytics.getInstance().log("deleteList onError in catch");
                }
            }

            Analytics.getInstance().recordException(exception);
            // The dialog shows the code as text, so a non-Firestore exception displays "0".
            handler.host.listsFragment.loadingDialog.showError(String.valueOf(code), 1, false);
        } else {
            // A null exception is not recorded; the dialog only shows a generic error.
            handler.host.listsFragment.loadingDialog.showError("Unknown Error", 1, false);
        }
    }
}
