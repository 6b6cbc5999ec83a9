/*
 * Routes the login screen after Firebase sign-in finishes. Success passes the activity to
 * UserSessionManager with flow 2; failure logs the exception, restores the login controls and
 * shows the error dialog.
 */
package unnamed;

import android.util.Log;

import com.lanvalin.adboost.Activities.LoginActivity;

/**
 * Firebase sign-in with the Facebook credential has finished. On success the user is fetched and
 * routed from the login screen (UserSessionManager.onUserLoggedIn, flow 2); on failure the login
 * controls come back and the error dialog is shown.
 */
public final class LoginCompleteListener implements CompleteListener {
    public final LoginActivity activity;

    public LoginCompleteListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        // Only isSuccessful decides the branch; the task's result is not read.
        if (task.isSuccessful()) {
            Log.e("Firebase Login", "signInWithCredential:success");
            UserSessionManager.onUserLoggedIn(activity, 2);
        } else {
            Log.e("Firebase Login", "signInWithCredential:failure", task.getException());
            activity.resetLoginState();
            activity.showErrorDialog();
        }
    }
}
