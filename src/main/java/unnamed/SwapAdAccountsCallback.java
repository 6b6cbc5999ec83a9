/*
 * Handles the result of saving a new ad-account list and start date from the swap screen. On
 * success it stores the list in the session cache and on the current user, then shows the success
 * dialog. On error it logs a message to the crash reporter and attaches context: whether a token
 * exists, the list as JSON, the start date and the user id. It then records the exception and
 * shows an error dialog with the numeric code.
 */
package unnamed;

import com.lanvalin.adboost.Activities.SwapAdAccountsActivity;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.ArrayList;

public class SwapAdAccountsCallback implements AdAccountSaver.AccountsCallback {
    public final SwapAdAccountsActivity activity;
    public final ArrayList adAccounts;
    public final DateValue startDate;

    public SwapAdAccountsCallback(SwapAdAccountsActivity swapAdAccountsActivity, ArrayList adAccounts, DateValue dateValue) {
        this.activity = swapAdAccountsActivity;
        this.adAccounts = adAccounts;
        this.startDate = dateValue;
    }

    @Override
    public void onSuccess() {
        SwapAdAccountsActivity activity = this.activity;
        // Sets the activity's busy flag before updating the cached list and the user fields.
        activity.busy = true;
        // The same list object becomes both the session cache and the user's ad accounts.
        ArrayList list = UserSessionManager.cachedAdAccounts = adAccounts;
        activity.currentUser.setAdAccounts(list);
        this.activity.currentUser.setStart_date_ad_acc(startDate);
        this.activity.loadingDialog.showSuccess(null);
    }

    @Override
    public void onError(Exception e) {
        if (e != null) {
            // Stays 0 unless the exception is a FirebaseFirestoreException. Any other type fails
            // the cast and goes to the catch below, and the error dialog then shows 0.
            int code = 0;
            try {
                code = ((FirebaseFirestoreException) e).getCode().value();
                String message = e.getMessage();
                // Picks the log text by which of a non-zero code and a non-null message are
                // present.
                if (code != 0 && message != null) {
                    CrashReporter.getInstance().logError("updateAdAccountsNStartDateAdAcc(Swap) onError,Code: " + code + ",Message: " + message);
                } else if (code != 0) {
                    CrashReporter.getInstance().logError("updateAdAccountsNStartDateAdAcc(Swap) onError,Code: " + code);
                } else if (message != null) {
                    CrashReporter.getInstance().logError("updateAdAccountsNStartDateAdAcc(Swap) onError,Message: " + message);
                } else {
                    CrashReporter.getInstance().logError("updateAdAccountsNStartDateAdAcc(Swap) onError");
                }
            } catch (Exception ignored) {
                if (e.getMessage() != null && !e.getMessage().isEmpty()) {
                    CrashReporter reporter = CrashReporter.getInstance();
                    AppUiHelpers.logExceptionMessage(e, AppUiHelpers.newStringBuilder("updateAdAccountsNStartDateAdAcc(Swap) onError in catch,Message: "), reporter);
                } else {
                    CrashReporter.getInstance().logError("updateAdAccountsNStartDateAdAcc(Swap) onError in catch");
                }
            }
            CrashReporter tokenReporter = CrashReporter.getInstance();
            String token = Session.getToken();
            // Only record whether a token was present, never its value.
            tokenReporter.core.setCustomKey("access_token", token == null ? null : "[redacted]");
            CrashReporter contentReporter = CrashReporter.getInstance();
            String content = activity.jsonMapper.toJson(adAccounts);
            contentReporter.core.setCustomKey("content", content);
            CrashReporter dateReporter = CrashReporter.getInstance();
            String startDateText = String.valueOf(startDate);
            dateReporter.core.setCustomKey("start_date_ad_acc", startDateText);
            CrashReporter.getInstance().setUserId(activity.currentUser.getFirebase_user_id());
            CrashReporter.getInstance().logException(e);
            // The dialog shows the numeric code as text, e.g. 0 when no Firestore code was read.
            activity.loadingDialog.showError(String.valueOf(code), 1, false);
        } else {
            activity.loadingDialog.showError("Unknown Error", 1, false);
        }
    }
}
