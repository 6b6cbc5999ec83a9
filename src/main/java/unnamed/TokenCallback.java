/*
 * Wraps a token response in a Bearer OAuthToken and passes it, with the response's scope, the
 * handler and itself, to AuthClientHolder.exchangeToken. On failure, the message is converted to a
 * Status and reported to the handler.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class TokenCallback implements AuthTokenListener {
  public final AuthClientHolder service;
  public final AuthTaskHandler callback;

  @Override
  public final void onSuccess(Object result) {
    TokenResponse response = (TokenResponse) result;
    AuthClientHolder.exchangeToken(
        service,
        new OAuthToken(
            response.accessToken,
            response.refreshToken,
            response.expiresIn,
            "Bearer"),
        null,
        response.scope,
        callback,
        this);
  }

  @Override
  public final void onFailure(String message) {
    Status status = AuthStatus.toStatus(message);
    callback.onFailure(status);
  }

  public TokenCallback(AuthClientHolder service, AuthTaskHandler callback) {
    this.service = service;
    this.callback = callback;
  }
}
