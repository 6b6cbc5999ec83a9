package unnamed;

import com.lanvalin.adboost.Activities.CreateAccountActivity;

import java.util.Map;

/**
 * The outcome of writing the new user's document (FbUserDataCallback). Carries the activity,
 * parameter map and session given at construction; none is reassigned later. On success the
 * document is read back and loaded as the current user, and FacebookSignUpListener finishes the
 * sign-up; on failure loading stops and the restart alert is shown.
 */
public class CreateAccountListener implements SuccessListener2, FailureListener {
    public final CreateAccountActivity activity;
    public final Map params;
    public final SessionStore session;

    public CreateAccountListener(CreateAccountActivity activity, Map params, SessionStore session) {
        this.activity = activity;
        this.params = params;
        this.session = session;
    }

    @Override
    public void onSuccess(Object result) {
        FacebookSignUpListener signUpListener = new FacebookSignUpListener(this);
        new AdAccountSaver().fetchUser(new AdAccountSaver.AccountRequestCallback() {
            @Override
            public void onSuccess(AdAccountStore snapshot) {
                UserSessionManager.loadUserFromSnapshot(activity, snapshot, true, signUpListener);
            }

            @Override
            public void onError(Exception e) {
                signUpListener.onError(e);
            }
        });
    }

    @Override
    public void onFailure(Exception e) {
        AppLogger.getInstance().recordException(e);
        activity.stopLoading();
        UserSessionManager.showRestartAlert(activity, false);
    }
}
