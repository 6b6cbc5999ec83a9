/*
 * Takes an OAuthToken result and builds a TokenRequest from its access token and the stored token
 * string. It then passes both to AuthClientHolder.sendRequest along with the handler and itself. A
 * failure message is converted to a Status and reported to the handler.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class TokenRequestCallback implements AuthTokenListener {
  public final AuthClientHolder service;
  public final String token;
  public final AuthTaskHandler callback;

  @Override
  public final void onSuccess(Object result) {
    OAuthToken response = (OAuthToken) result;
    final TokenRequest request = new TokenRequest();
    String accessToken = response.accessToken;
    ParcelUtils.checkNotEmpty(accessToken);
    request.accessToken = accessToken;
    request.setToken(token);

    AuthClientHolder.sendRequest(service, callback, response, request, this);
  }

  @Override
  public final void onFailure(String message) {
    Status status = AuthStatus.toStatus(message);
    callback.onFailure(status);
  }

  public TokenRequestCallback(
      final AuthClientHolder service, final String token, final AuthTaskHandler callback) {
    this.service = service;
    this.token = token;
    this.callback = callback;
  }
}
