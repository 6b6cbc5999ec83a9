/*
 * Reports to AppLogger when a repeated Firestore save of a zipped ad account fails, and does
 * nothing when it succeeds. The callback holds the account, its zip count and the user so that the
 * failure report can carry them. onError first logs one line built from whatever code and message
 * the exception has. Then, in this order, it sets the custom keys, sets the user id and records
 * the exception, so the record is sent with those keys.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.Models.UserModel;

/**
 * The second attempt of zipAdAccount's save, after the first failed. The local state was already
 * updated then, so a success changes nothing more; a second failure is only reported, with the same
 * keys as the first.
 */
public final class AdAccountSyncTask implements AdAccountSaver.AccountsCallback {
    public final AdAccountModel adAccountModel;
    public final int zipCount;
    public final UserModel user;

    public AdAccountSyncTask(AdAccountModel adAccountModel, int zipCount, UserModel user) {
        this.adAccountModel = adAccountModel;
        this.zipCount = zipCount;
        this.user = user;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception exception) {
        // A null exception ends here: nothing is logged, no keys are set and nothing is recorded.
        if (exception == null) {
            return;
        }
        try {
            // The cast throws ClassCastException for any exception that is not a
            // FirebaseFirestoreException, which sends control to the catch branch; a code value of
            // 0 is treated as having no code.
            int errCode = ((FirebaseFirestoreException) exception).code.value;
            String message = exception.getMessage();
            if (errCode != 0 && message != null) {
                AppLogger.getInstance().log("updateAdAcc(ForZipped) retry onError,Code: " + errCode + ",Message: " + message);
            } else if (errCode != 0) {
                AppLogger.getInstance().log("updateAdAcc(ForZipped) retry onError,Code: " + errCode);
            } else if (message != null) {
                AppLogger.getInstance().log("updateAdAcc(ForZipped) retry onError,Message: " + message);
            } else {
                AppLogger.getInstance().log("updateAdAcc(ForZipped) retry onError");
            }
        } catch (Exception e) {
            // Here an empty message counts as no message, whereas the try branch logs an empty but
            // non-null message.
            if (exception.getMessage() != null && !exception.getMessage().isEmpty()) {
                AppLogger.getInstance().log("updateAdAcc(ForZipped) retry onError in catch,Message: " + exception.getMessage());
            } else {
                AppLogger.getInstance().log("updateAdAcc(ForZipped) retry onError in catch");
            }
        }
        // This runs after either branch, so every non-null exception is recorded with the account,
        // the zip count and the user id.
        AppLogger.getInstance().logger.setCustomKey("content", String.valueOf(adAccountModel));
        AppLogger.getInstance().logger.setCustomKey("adAccount_zipped", String.valueOf(zipCount));
        AppLogger.getInstance().setUserId(user.getFirebase_user_id());
        AppLogger.getInstance().recordException(exception);
    }
}
