/*
 * Adds nothing to Volley's JsonObjectRequest: the constructor hands the method, URL, optional JSON
 * body and the success and error listeners straight to it.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Volley's JsonObjectRequest under the app's name: a request with an optional JSON body whose
 * response is a JSON object.
 */
public class JsonObjectRequest extends com.android.volley.toolbox.JsonObjectRequest {
    public JsonObjectRequest(int method, String url, JSONObject jsonRequest,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }
}
