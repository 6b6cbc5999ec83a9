/*
 * Routes Firebase Auth account work through one AuthApi. processToken and exchangeToken already
 * hold a token and pass it straight to the handler without contacting the backend. sendRequest and
 * sendProfileUpdate send the request through the api with a fresh Relay, which later turns the
 * backend's answer into a handler call or a failure message.
 */
package unnamed;

/**
 * Firebase Auth's request client: sends account requests to the backend and hands the answers to
 * the request's handler; failures go to the failure listener given with the request.
 */
public class AuthClientHolder {
    public final AuthApi api;

    public AuthClientHolder(AuthApi api) {
        this.api = api;
    }

    /** A refreshed token: the handler gets it with the user (may be null). */
    public static void processToken(AuthClientHolder holder, OAuthToken token, AuthCallbackInfo user, Boolean isNewUser,
            AuthTaskHandler handler, AuthTokenListener failureListener) {
        handler.onTokenResult(token, user);
    }

    /** An exchanged token: the handler gets it with the user (may be null). */
    public static void exchangeToken(AuthClientHolder holder, OAuthToken token, AuthCallbackInfo user, String scope,
            AuthTaskHandler handler, AuthTokenListener failureListener) {
        handler.onTokenResult(token, user);
    }

    /** Sends the request made with the token; on success the handler gets the token. */
    public static void sendRequest(AuthClientHolder holder, AuthTaskHandler handler, OAuthToken token, TokenRequest request,
            AuthTokenListener failureListener) {
        // Each request gets its own Relay, so requests that run at the same time never share a
        // token or listener.
        holder.api.send(request, new Relay(handler, token, failureListener));
    }

    /** Sends the profile update made with the token; on success the handler gets the token. */
    public static void sendProfileUpdate(AuthClientHolder holder, AuthTaskHandler handler, OAuthToken token, TokenRequest request,
            AuthTokenListener failureListener) {
        holder.api.send(request, new Relay(handler, token, failureListener));
    }

    /** Hands a request's answer on: success to the handler with the token, failure to the listener. */
    static final class Relay implements AuthTokenListener {
        final AuthTaskHandler handler;
        final OAuthToken token;
        final AuthTokenListener failureListener;

        Relay(AuthTaskHandler handler, OAuthToken token, AuthTokenListener failureListener) {
            this.handler = handler;
            this.token = token;
            this.failureListener = failureListener;
        }

        @Override
        public void onSuccess(Object result) {
            // A result of any other type, or null, still delivers the token, only with a null
            // user: a plain response object gives onTokenResult(token, null).
            handler.onTokenResult(token, result instanceof AuthCallbackInfo ? (AuthCallbackInfo) result : null);
        }

        @Override
        public void onFailure(String message) {
            // The raw error text goes on unchanged; no Status is made here.
            failureListener.onFailure(message);
        }
    }
}
