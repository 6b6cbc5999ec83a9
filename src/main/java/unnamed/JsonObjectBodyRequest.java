package unnamed;

import com.android.volley.ParseError;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request whose optional body and whose response are JSON objects.
 */
public class JsonObjectBodyRequest extends JsonRequestBase<JSONObject> {
    public JsonObjectBodyRequest(int method, String url, JSONObject jsonRequest, NetworkResponse2.ResponseListener<org.json.JSONObject> listener, NetworkResponse2.ResponseErrorListener errorListener) {
        // A null body object means the request is sent without a body.
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener, errorListener);
    }

    @Override
    public NetworkResponse2<JSONObject> parseNetworkResponse(RawResponse networkResponse) {
        // Decodes with the charset named in the response headers, or UTF-8 when none is given.
        try {
            return new NetworkResponse2<>(
                    new JSONObject(new String(networkResponse.data, MiscUtils.parseCharsetOrDefault(networkResponse.headers, "utf-8"))),
                    MiscUtils.parseCacheHeaders(networkResponse));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset or malformed JSON comes back as a ParseError response rather than
            // a thrown exception.
            return new NetworkResponse2<>(new ParseError(e));
        } catch (JSONException e2) {
            return new NetworkResponse2<>(new ParseError(e2));
        }
    }
}
