/*
 * Volley listener for a JSON response: onResponse reads the data array into an insertion-ordered
 * map and always passes that map to the listener, even after a parse failure.
 */
package unnamed;

import com.android.volley.Response;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The me/permissions response: each {"permission", "status"} row becomes a map entry, permission
 * to status ("granted" or "declined"), handed to the listener.
 */
public class ResponseForwarder implements Response.Listener<JSONObject> {
    public final AdAccountFetcher fetcher;
    public final AdAccountsRepository.PermissionsListener listener;

    public ResponseForwarder(AdAccountFetcher fetcher, AdAccountsRepository.PermissionsListener listener) {
        this.fetcher = fetcher;
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        // LinkedHashMap keeps the rows' order; a permission listed twice keeps its last status but
        // its first position.
        Map<String, Object> permissions = new LinkedHashMap<>();
        try {
            JSONArray data = response.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject row = data.getJSONObject(i);
                permissions.put(row.getString("permission"), row.getString("status"));
            }
        } catch (JSONException e) {
            Analytics.getInstance().log("Ads Permission parse error");
            Analytics.getInstance().recordException(e);
        }
        listener.onPermissionsResult(permissions);
    }
}
