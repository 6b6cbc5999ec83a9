package unnamed;

import java.util.Map;

import org.json.JSONObject;

public class AuthorizedJsonRequest extends JsonObjectRequest {
    public final String authToken;

    public AuthorizedJsonRequest(AdAccountFetcher fetcher, int method, String url, JSONObject jsonRequest,
                                 NetworkResponse2.ResponseListener<JSONObject> listener, NetworkResponse2.ResponseErrorListener errorListener, String authToken) {
        super(method, url, null, listener, errorListener);
        this.authToken = authToken;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = AppUiHelpers.singletonMap("Content-Type", "application/json");

        AppUiHelpers.putAppended(new StringBuilder().append("Bearer "), this.authToken, headers, "Authorization");
        return headers;
    }
}
