/*
 * On completion the handler receives the profile JSON, or null when the response carries an error.
 * A new FbUserDataCallback is then built from the handler's userId, step, token and params, and it
 * is given the same response.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

/**
 * The Graph "me" request's callback during sign-up: hands the profile to the handler, then lets
 * FbUserDataCallback write the new user's document from it.
 */
public class GraphCallbackAdapter implements GraphRequest.Callback {
    public final ProfileRequestHandler handler;

    public GraphCallbackAdapter(ProfileRequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        handler.onProfile(response.getError() == null ? response.getJSONObject() : null);
        // This runs even when the response carries an error, so FbUserDataCallback sees failures
        // as well.
        new FbUserDataCallback(new PayloadHolder(handler.userId, handler.step, handler.token, handler.params)).onCompleted(response);
    }
}
