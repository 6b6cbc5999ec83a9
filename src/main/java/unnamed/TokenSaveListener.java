/*
 * Handles the result of writing a messaging token to the user's document. Both callbacks write
 * through PrefsHelper with the service's application context, which is the only use made of the
 * service.
 */
package unnamed;

import com.lanvalin.adboost.Services.FirebaseCloudMessagingService;

/**
 * Save of a new FCM token on the user document. Either way the token is kept in preferences;
 * fcm_token_updated records whether the user document has it, so a failed save is retried later.
 */
public final class TokenSaveListener implements AdAccountSaver.FirestoreSingleListener {
    public final FirebaseCloudMessagingService service;
    public final String token;

    public TokenSaveListener(FirebaseCloudMessagingService service, String token) {
        this.service = service;
        this.token = token;
    }

    @Override
    public final void onSuccess() {
        PrefsHelper.putString(service.getApplicationContext(), "fcm_token", token);
        PrefsHelper.putBoolean(service.getApplicationContext(), "fcm_token_updated", true);
    }

    @Override
    public final void onFailure(Exception e) {
        PrefsHelper.putString(service.getApplicationContext(), "fcm_token", token);
        // false marks the stored token as not yet on the user document. The exception itself is
        // not kept.
        PrefsHelper.putBoolean(service.getApplicationContext(), "fcm_token_updated", false);
    }
}
