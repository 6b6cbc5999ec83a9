/*
 * Turns the outcome of a token request into auth results. A failure message becomes a Status that
 * goes straight to the result callback. A successful SecureTokenResponse is rebuilt as an
 * OAuthToken and handed to AuthClientHolder.processToken, together with the result callback and
 * this listener.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class AuthTokenCallback implements AuthTokenListener {
   public final AuthClientHolder authManager;
   public final AuthTaskHandler resultCallback;

   public AuthTokenCallback(AuthClientHolder authManager, AuthTaskHandler resultCallback) {
      this.authManager = authManager;
      this.resultCallback = resultCallback;
   }

   @Override
   public final void onFailure(String message) {
      Status status = AuthStatus.toStatus(message);
      this.resultCallback.onFailure(status);
   }

   @Override
   public final void onSuccess(Object result) {
      SecureTokenResponse response = (SecureTokenResponse)result;
      // The token is built from the refresh token, access token and expiresIn (boxed as a Long),
      // with the token type fixed to "Bearer".
      OAuthToken token = new OAuthToken(response.refreshToken, response.accessToken, Long.valueOf(response.expiresIn), "Bearer");
      AuthClientHolder.processToken(this.authManager, token
         , null
         , Boolean.TRUE
         , this.resultCallback
         , this);
   }
}
