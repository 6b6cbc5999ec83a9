/*
 * First step of an email-link flow. On success, the token from the TokenResponse is wrapped in a
 * TokenRequest and sent through the client's api. An EmailLinkResultCallback built from this
 * object receives the result. A failure string becomes a Status that is passed to the handler.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class SendEmailLinkCallback implements AuthTokenListener {
    public final AuthClientHolder authClient;
    public final AuthTaskHandler callback;

    @Override
    public final void onSuccess(
            Object object) {
        TokenResponse tokenResponse = (TokenResponse) object;
        String b = tokenResponse.token;
        TokenRequest tokenRequest = new TokenRequest(b);
        // This object is passed for both constructor arguments.
        EmailLinkResultCallback emailLinkResultCallback = new EmailLinkResultCallback(this, this);

        authClient.api.send(tokenRequest, emailLinkResultCallback);
    }

    @Override
    public final void onFailure(
            String string) {
        Status status;
        status = AuthStatus.toStatus(string);
        callback.onFailure(status);
    }

    public SendEmailLinkCallback(AuthClientHolder clientHolder, AuthTaskHandler handler) {
        authClient = clientHolder;
        callback = handler;
    }
}
