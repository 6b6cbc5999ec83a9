/*
 * Both outcomes act on the SessionActivity given at construction; onSuccess reads state already
 * held in UserSessionManager rather than anything passed in.
 */
package unnamed;

import com.lanvalin.adboost.Activities.SessionActivity;

/**
 * SessionActivity's answer to the user reload after a checkout: a user whose plan is now active
 * ("active" status with the period still running) goes on to the main screen; otherwise the
 * session screen stays for the user to try again. A failed reload shows the restart alert.
 * The plan check stays with the user document: nothing here marks the user paid.
 */
public final class UserUpdateHandler implements SimpleCallback {
    public final SessionActivity activity;

    public UserUpdateHandler(SessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        // currentUser must be set before onSuccess runs; "active".equals makes a null status count
        // as inactive, and a user failing either test gets no call at all.
        if ("active".equals(UserSessionManager.currentUser.getA_status()) && !UserSessionManager.isPlanExpired()) {
            UserSessionManager.openMainActivity(activity, 3, false, false);
        }
    }

    @Override
    public final void onError(Exception e) {
        UserSessionManager.showRestartAlert(activity, true);
    }
}
