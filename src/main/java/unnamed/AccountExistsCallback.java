/*
 * Handles the result of checking whether the signed-in user already has an account during sign-up.
 * A failed check is logged with whatever Firestore code and message it carries, reported as an
 * exception, and ends the progress display. fetchProfile starts an asynchronous Graph API request
 * for the user's own profile and passes a Step that points back to this callback. onAccountExists
 * logs the user out and shows a blocking dialog that offers to log in instead. All three paths use
 * the activity, session store and token given at construction.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.lanvalin.adboost.Activities.CreateAccountActivity;
import com.lanvalin.adboost.R;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.HashMap;
import java.util.Objects;

public class AccountExistsCallback implements AdAccountSaver.AccountRequestCallback {
    public final CreateAccountActivity activity;
    public final Session accessToken;
    public final SessionStore session;

    public AccountExistsCallback(CreateAccountActivity createAccountActivity, SessionStore session2, Session loginToken) {
        this.activity = createAccountActivity;
        this.session = session2;
        this.accessToken = loginToken;
    }

    @Override
    public void onError(Exception exc) {
        // A null exception skips logging and reporting, but the progress display is still hidden
        // below.
        if (exc != null) {
            try {
                // If exc is not a FirebaseFirestoreException this cast throws, and the catch block
                // logs only the plain message instead.
                FirebaseFirestoreException firestoreException = (FirebaseFirestoreException) exc;
                int i = firestoreException.code.value;
                String message = exc.getMessage();
                // The log text depends on which parts are present. Code 7 with message "denied"
                // gives "userExists onError,Code: 7,Message: denied". Code 0 with a message logs
                // only the message, and a nonzero code with no message logs only the code.
                if (i == 0 || message == null) {
                    if (i != 0) {
                        Analytics.getInstance().log("userExists onError,Code: " + i);
                    } else if (message != null) {
                        Analytics.getInstance().log("userExists onError,Message: " + message);
                    } else {
                        Analytics.getInstance().log("userExists onError");
                    }
                } else {
                    Analytics.getInstance().log("userExists onError,Code: " + i + ",Message: " + message);
                }
            } catch (Exception e) {
                if (exc.getMessage() == null || exc.getMessage().isEmpty()) {
                    Analytics.getInstance().log("userExists onError in catch");
                } else {
                    Analytics analytics = Analytics.getInstance();
                    AppUiHelpers.logExceptionMessage(exc, AppUiHelpers.builderOf("userExists onError in catch,Message: "), analytics);
                }
            }
            // Reported for every non-null exception, whichever log line was chosen above.
            Analytics.getInstance().recordException(exc);
        }
        this.activity.hideProgress();
    }

    @Override
    public void fetchProfile() {
        AdAccountFetcher fetcher = this.activity.accountFetcher;
        String userId = this.session.getUserId();
        Session token = this.accessToken;
        AdAccountFetcher.SignupStep step = new Step(this);
        // Throws NullPointerException before any request is built if the activity has no fetcher.
        Objects.requireNonNull(fetcher);
        // Starts empty on each call, so no values carry over between profile requests.
        HashMap map = new HashMap<>();
        ProfileRequestHandler handler = new ProfileRequestHandler(userId, step, token, map);
        GraphCallbackAdapter callback = new GraphCallbackAdapter(handler);
        GraphApiRequest request = new GraphApiRequest(token, "me", null, null, callback, null, 32);
        Bundle bundle = new Bundle();
        // Limits the "me" response to these five profile fields. executeAsync returns at once, and
        // the result reaches ProfileRequestHandler through the adapter.
        bundle.putString("fields", "id,name,email,first_name,last_name");
        request.setParameters(bundle);
        request.executeAsync();
    }

    @Override
    public void onAccountExists(AdAccountStore adAccountStore) {
        this.activity.hideProgress();
        CreateAccountActivity createAccountActivity = this.activity;
        Objects.requireNonNull(createAccountActivity);
        // The user is logged out before the dialog appears, so choosing to log in starts from a
        // signed-out state.
        UserSessionManager.logout(createAccountActivity, 0);
        // Skips the dialog while the activity is finishing; the logout above has already happened
        // either way.
        if (!createAccountActivity.isFinishing()) {
            AlertDialog.Builder appAlertDialogBuilder = new AlertDialog.Builder(createAccountActivity, R.style.CalenderStyle);
            createAccountActivity.alertBuilder = appAlertDialogBuilder;
            appAlertDialogBuilder.setTitle(R.string.acc_exists);
            // Not cancelable, so the dialog can only be left through its login button.
            appAlertDialogBuilder.setCancelable(false);
            appAlertDialogBuilder.setIcon(R.drawable.alerticon);
            String message = createAccountActivity.getString(R.string.acc_exists_explain);
            appAlertDialogBuilder.setMessage(message);
            appAlertDialogBuilder.setPositiveButton(R.string.loginnow, new ExistingAccountClickListener(createAccountActivity));
            appAlertDialogBuilder.create();
            // show() builds and displays the dialog, and the activity keeps both the builder and
            // the dialog in its fields.
            createAccountActivity.alertDialog = createAccountActivity.alertBuilder.show();
        }
    }

    /** The sign-up step after the profile request; it leads back to this callback. */
    public static final class Step implements AdAccountFetcher.SignupStep {
        public final AccountExistsCallback outer;

        public Step(AccountExistsCallback outer) {
            this.outer = outer;
        }
    }
}
