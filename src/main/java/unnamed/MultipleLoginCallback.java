/*
 * Handles the outcome of a login-time account request and picks what the user sees next. onError
 * logs the failure, reading the Firestore error code when it can, and resets the login screen when
 * screenType is 2. onComplete either checks device status on the snapshot given at construction
 * or, without one, shows an account-not-found dialog on the splash (1) or login (2) screen.
 * onDeviceStatus blocks with a support dialog when the document says another device is online;
 * otherwise it marks this device online in the user's Firestore document and then hands off to
 * UserSessionManager.routeByPlanStatus.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.lanvalin.adboost.Activities.LoginActivity;
import com.lanvalin.adboost.Activities.SplashActivity;
import com.lanvalin.adboost.R;
import com.google.firebase.firestore.FirebaseFirestoreException;

public class MultipleLoginCallback implements AdAccountSaver.AccountRequestCallback {
    public final Activity activity;
    /**
     * 1 means the splash screen and 2 the login screen, as the branches show; any other value
     * leads to no screen action in onError or onComplete.
     */
    public final int screenType;
    public final AdAccountSaver authHelper;

    /** The user document read at login, whose device status is checked once the write is done. */
    public final AdAccountStore snapshot;

    /**
     * Passes a null snapshot, so onComplete always takes the account-not-found branch.
     */
    public MultipleLoginCallback(Activity activity, int screenType, AdAccountSaver authHelper) {
        this(activity, screenType, null, authHelper);
    }

    public MultipleLoginCallback(Activity activity, int screenType, AdAccountStore snapshot, AdAccountSaver authHelper) {
        this.activity = activity;
        this.screenType = screenType;
        this.snapshot = snapshot;
        this.authHelper = authHelper;
    }

    @Override
    public void onError(Exception e) {
        if(e!=null){
            try {
                // For any other exception type this cast throws ClassCastException, and the catch
                // below falls back to logging just the message.
                FirebaseFirestoreException mirageFirestoreException = (FirebaseFirestoreException) e;
                int code = mirageFirestoreException.code.value;
                String message = e.getMessage();

                // A code of 0 or a null message is left out of the log line; the four branches
                // cover each pairing.
                if(code != 0 && message != null)
                {
                    AppLogger.getInstance().log("userExists checkIfOtherDeviceIsOnline onError,Code: " + code + ",Message: " + message);
                }
                else if(code != 0)
                {
                    AppLogger.getInstance().log("userExists checkIfOtherDeviceIsOnline onError,Code: " + code);
                }
                else if(message != null)
                {
                    AppLogger.getInstance().log("userExists checkIfOtherDeviceIsOnline onError,Message: " + message);
                }
                else
                {
                    AppLogger.getInstance().log("userExists checkIfOtherDeviceIsOnline onError");
                }
            } catch (Exception ex) {
                if(e.getMessage() != null && !e.getMessage().isEmpty())
                {
                    AppUiHelpers.logExceptionMessage(e,AppUiHelpers.newBuilder("userExists checkIfOtherDeviceIsOnline onError in catch,Message: ")
                            ,AppLogger.getInstance());
                }
                else
                {
                    AppLogger.getInstance().log("userExists checkIfOtherDeviceIsOnline onError in catch");
                }
            }
            // The full exception is logged after the summary line, whichever branch ran.
            AppLogger.getInstance().logException(e);
        }
        // Handle device status request error
        if (screenType == 2) {
            LoginActivity.getInstance().resetLoginState();
        }
    }

    @Override
    public void onComplete() {
        // Built with the user document read at login (the write marking the other device offline
        // is done), that document's device status decides what comes next.
        if (snapshot != null) {
            onDeviceStatus(snapshot);
            return;
        }
        if (screenType == 1) {
            SplashActivity.getInstance().showAccountNotExistsDialog();
        } else if (screenType == 2) {
            LoginActivity.getInstance().resetLoginState();
            LoginActivity.getInstance().showAccountNotExistsDialog();
        }
    }

    @Override
    public void onDeviceStatus(AdAccountStore status) {
        // Handle device status response
        boolean isOtherDeviceActive = Boolean.parseBoolean(String.valueOf(status.get("last_device_online")));
        if (isOtherDeviceActive) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CalenderStyle);
            // Title, cancelable flag and icon are written directly into the dialog parameters
            builder.setTitle(activity.getString(R.string.multiple_login_support_title));
            // The user cannot dismiss the dialog without choosing Support or Close.
            builder.setCancelable(false);
            builder.setIcon(R.drawable.alerticon);
            builder.setMessage(R.string.multiple_login_support_message);
            builder.setPositiveButton(R.string.support, new SupportClickListener(activity, status));
            builder.setNegativeButton(R.string.close, new CloseClickListener(activity));
            // The dialog is kept in a shared static field, replacing any earlier reference, before
            // it is shown.
            UserSessionManager.activeDialog = builder.create();
            UserSessionManager.activeDialog.show();
        } else {
            // Both values come from local preferences and are written into the user document
            // below.
            String lastDevice = PrefsHelper.getString(activity, "last_device");
            String fcmToken = PrefsHelper.getString(activity, "fcm_token");

            AdAccountSaver accountSaver = new AdAccountSaver();

            AdAccountSaver.AdAccountsListener listener = new AdAccountSaver.AdAccountsListener() {
                @Override
                public void onError(Exception e) {
                    UserSessionManager. showRestartAlert(activity, false);
                }

                @Override
                public void onComplete() {
                    // Set only after the Firestore update has succeeded.
                    PrefsHelper.putBoolean(activity, "fcm_token_updated", true);
                    UserSessionManager.routeByPlanStatus(activity,screenType,status,authHelper);
                }
            };


            // One update writes all three fields together; success goes through
            // VoidCompletionListener, and failure goes straight to listener.onError, which shows
            // the restart alert.
            accountSaver.firestore
                    .collection("user")
                    .document(accountSaver.userId)
                    .update("last_device_online", true, "last_device", lastDevice, "fcm_token", fcmToken)
                    .addOnSuccessListener(new VoidCompletionListener(listener))
                    .addOnFailureListener(listener::onError);
        }
    }
}
