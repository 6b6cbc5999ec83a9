/*
 * Finishes saving unlocked lists and their start date. On success it stores both in the activity's
 * user, refreshes the main lists fragment and dismisses the dialog. On error it logs what is
 * known, records the exception with the lists as JSON, the start date and the user id, and shows
 * the error code in the dialog.
 */
package unnamed;

import com.lanvalin.adboost.Activities.MainActivity;
import com.lanvalin.adboost.Activities.UnlockListsActivity;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.ArrayList;

public class UpdateListsCallback implements AdAccountSaver.Listener {
    public final UnlockListsActivity activity;
    public final ArrayList lists;
    public final DateValue startDate;


    public UpdateListsCallback(UnlockListsActivity activity, ArrayList lists, DateValue startDate) {
        this.activity = activity;
        this.lists = lists;
        this.startDate = startDate;
    }

    @Override
    public void onSuccess() {

        // Set before the user is updated, on success only.
        activity.canSendTargetedAdsSpamWarnings = true;
        activity.u1.setLists(lists);
        activity.u1.setStart_date_lists(startDate);

        MainActivity.getInstance().refreshListsFragment(false);

        activity.lDialog.dismissDialog();


    }

    @Override
    public void onError(Exception e) {


        // A null exception skips logging and shows "Unknown Error".
        if (e != null) {
            int errorCode = 0;
            try {

                // If e is not a FirebaseFirestoreException, the cast throws, the catch below runs
                // and errorCode stays 0.
                errorCode = ((FirebaseFirestoreException) e).code.value;

                String errorMessage = e.getMessage();
                // Includes code and message only when each is present: a nonzero code, a non-null
                // message.
                if (errorCode != 0 && errorMessage != null)
                    AppLogger.getInstance().log("updateListNStartDateOfLists(Swap) onError," + "Code: " + errorCode + "," + "Message: " + errorMessage);

                else if (errorCode != 0)
                    AppLogger.getInstance().log("updateListNStartDateOfLists(Swap) onError," + "Code: " + errorCode);

                else if (errorMessage != null)
                    AppLogger.getInstance().log("updateListNStartDateOfLists(Swap) onError," + "Message: " + errorMessage);

                else AppLogger.getInstance().log("updateListNStartDateOfLists(Swap) onError");
            } catch (Exception exception) {
                // Fallback logging, used when the cast failed; the message is appended only when
                // it is non-empty.
                if (e.getMessage() != null && !e.getMessage().isEmpty())
                    AppUiHelpers.appendMessageAndLog(e, AppUiHelpers.newBuilderWith("updateListNStartDateOfLists(Swap) onError in catch,Message: "), AppLogger.getInstance());
                else
                    AppLogger.getInstance().log("updateListNStartDateOfLists(Swap) onError in catch");
            }

            AppLogger.getInstance().core.setCustomKey("content", activity.mapper.toJson(lists));
            AppLogger.getInstance().core.setCustomKey("start_date_lists", String.valueOf(startDate));
            AppLogger.getInstance().setUserId(activity.u1.getFirebase_user_id());
            AppLogger.getInstance().recordException(e);

            // Shows the code as text, for example "0" when the cast failed.
            activity.lDialog.showError(String.valueOf(errorCode), 1, false);
        } else
            activity.lDialog.showError("Unknown Error", 1, false);


    }
}
