/*
 * Listener for a list-delete update in ListDetailActivity. On success it stores the new list on
 * the current user and closes the dialog. On failure it logs details to analytics and shows the
 * error code in the dialog.
 */
package unnamed;

import com.lanvalin.adboost.Activities.ListDetailActivity;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.ArrayList;

public class DeleteListCallback implements AdAccountSaver.Listener {

    public final ListDetailActivity activity;
    public final ArrayList list;

    public DeleteListCallback(ListDetailActivity listDetailActivity, ArrayList arrayList) {
        this.activity = listDetailActivity;
        this.list = arrayList;
    }

    @Override
    public void onError(Exception exception) {
        if (exception != null) {
            // This stays 0 unless the exception is a FirebaseFirestoreException whose code is read
            // successfully, and 0 is then what the dialog shows.
            int i = 0;
            try {
                i = ((FirebaseFirestoreException) exception).code.value;
                String message = exception.getMessage();
                // Code and message are logged together only when both exist. Otherwise whichever
                // one is present is logged, or a bare line when neither is.
                if (i == 0 || message == null) {
                    if (i != 0) {
                        Analytics.getInstance().log("updateList(Delete) onError,Code: " + i);
                    } else if (message != null) {
                        Analytics.getInstance().log("updateList(Delete) onError,Message: " + message);
                    } else {
                        Analytics.getInstance().log("updateList(Delete) onError");
                    }
                } else {
                    Analytics.getInstance().log("updateList(Delete) onError,Code: " + i + ",Message: " + message);
                }
            } catch (Exception e) {
                if (exception.getMessage() != null && !exception.getMessage().isEmpty()) {
                    Analytics instance = Analytics.getInstance();
                    StringBuilder sb = new StringBuilder();
                    AppUiHelpers.logExceptionMessage(exception, sb.append("updateList(Delete) onError in catch,Message: "), instance);
                } else {
                    Analytics.getInstance().log("updateList(Delete) onError in catch");
                }
            }
            Analytics.getInstance().logException(exception);
            // The dialog shows only the numeric code, not the message, for example "0" for a
            // non-Firestore error.
            this.activity.loadingDialog.showError(String.valueOf(i), 1, false);
        } else {
            this.activity.loadingDialog.showError("Unknown Error", 1, false);
        }
    }

    @Override
    public void onSuccess() {
        // Replaces the current user's lists with the list given at construction, then sets result
        // 1 and closes the dialog.
        UserSessionManager.currentUser.setLists(this.list);
        this.activity.setResult(1);
        this.activity.loadingDialog.dismissDialog();
        this.activity.showLoadingState();
    }
}
