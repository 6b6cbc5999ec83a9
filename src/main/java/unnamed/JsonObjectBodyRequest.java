/*
 * Sends a JSONObject as its string body through Volley's JsonRequest and turns each response body
 * into a JSONObject together with cache metadata.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;


import com.android.volley.ParseError;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request whose optional body and whose response are JSON objects.
 */
public class JsonObjectBodyRequest extends JsonRequest<JSONObject> {
    public JsonObjectBodyRequest(int method, String url, JSONObject jsonRequest, Response.Listener<org.json.JSONObject> listener, Response.ErrorListener errorListener) {
        // A null object gives a request with no body.
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener, errorListener);
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        try {
            // The charset is read from the response headers, falling back to utf-8, and
            // MiscUtils.parseCacheHeaders derives the cache entry from the response.
            return Response.success(
                    new JSONObject(new String(networkResponse.data, MiscUtils.parseCharsetOrDefault(networkResponse.headers, "utf-8"))),
                    MiscUtils.parseCacheHeaders(networkResponse));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset and malformed JSON both become a ParseError delivered to the
            // error listener.
            return Response.error(new ParseError(e));
        } catch (JSONException e2) {
            return Response.error(new ParseError(e2));
        }
    }
}
