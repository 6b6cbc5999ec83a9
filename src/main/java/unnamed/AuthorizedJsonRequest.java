/*
 * Volley JSON request whose headers declare a JSON body and carry the token given at construction
 * as a Bearer credential.
 */
package unnamed;

import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

public class AuthorizedJsonRequest extends JsonObjectRequest {
    public final String authToken;

    public AuthorizedJsonRequest(AdAccountFetcher fetcher, int method, String url, JSONObject jsonRequest,
                                 Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String authToken) {
        super(method, url, jsonRequest, listener, errorListener);
        this.authToken = authToken;
    }

    @Override
    public Map<String, String> getHeaders() {
        java.util.HashMap<String, String> headers = AppUiHelpers.singletonMap("Content-Type", "application/json");

        // The Authorization value is built from the "Bearer " prefix followed by authToken, so a
        // token abc gives "Bearer abc".
        AppUiHelpers.putAppended(new StringBuilder().append("Bearer "), this.authToken, headers, "Authorization");
        return headers;
    }
}
