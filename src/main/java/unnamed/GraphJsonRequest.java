/*
 * Builds Volley JSON requests that also keep the AdAccountFetcher they were made for and an access
 * token fixed at construction. The token comes from a given Session, from Session.current(), or is
 * passed in directly. getHeaders reads it on each call and always sets a JSON content type, adding
 * a Bearer Authorization header only when the token is not null.
 */
package unnamed;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A Graph API request made for AdAccountFetcher: a JSON request that carries the Facebook
 * session's access token as a Bearer Authorization header (the current session when none is
 * given).
 */
public class GraphJsonRequest extends JsonObjectRequest {
    public final AdAccountFetcher fetcher;
    public final String accessToken;

    public GraphJsonRequest(AdAccountFetcher fetcher, int method, String url, JSONObject jsonRequest,
                            Response.Listener listener, Response.ErrorListener errorListener, Session session) {
        super(method, url, jsonRequest, listener, errorListener);
        this.fetcher = fetcher;
        // A null session leaves the token null, so the request goes out with no Authorization
        // header.
        this.accessToken = session != null ? session.token : null;
    }

    public GraphJsonRequest(AdAccountFetcher fetcher, int method, String url, JSONObject jsonRequest,
                            Response.Listener listener, Response.ErrorListener errorListener) {
        // Session.current() is read once here, so a later change of session does not alter this
        // request's token.
        this(fetcher, method, url, jsonRequest, listener, errorListener, Session.current());
    }

    public GraphJsonRequest(AdAccountFetcher fetcher, int method, String url, JSONObject jsonRequest,
                            Response.Listener listener, Response.ErrorListener errorListener, String accessToken) {
        super(method, url, jsonRequest, listener, errorListener);
        this.fetcher = fetcher;
        this.accessToken = accessToken;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A fresh map is built on every call rather than adding to the parent class's headers.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        if (accessToken != null) {
            headers.put("Authorization", "Bearer " + accessToken);
        }
        return headers;
    }
}
