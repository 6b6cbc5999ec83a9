/*
 * Handles a failed ad-accounts request. When the server sent a body, it is decoded with the
 * response's charset, and if the JSON holds an error object, that object's fields go into
 * analytics together with a token-presence marker, the request content and the request name, and
 * the exception is recorded. Decoding or parsing failures are reported through AppUiHelpers
 * instead. In every case that does not throw, the callback then receives the original error and
 * the error is logged.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;

import android.util.Log;

import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserAdAccountsErrorListener implements Response.ErrorListener {
    public final AdAccountFetcher host;
    public final String content;
    public final String requestName;
    public final AdAccountFetcher.FetchCallback callback;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        AdAccountFetcher aaf = this.host;
        String content = this.content;
        String requestName = this.requestName;
        AdAccountFetcher.FetchCallback callback = this.callback;
        // Throws NullPointerException before any handling if the listener was built without a
        // host, and then the callback does not run.
        Objects.requireNonNull(aaf);
        // Errors that carry no server response skip the analytics and go straight to the callback.
        if (volleyError.networkResponse != null) {
            try {
                NetworkResponse networkResponse = volleyError.networkResponse;
                // HttpHeaderParser takes the charset from the Content-Type header; an unknown
                // charset name throws UnsupportedEncodingException, which is caught below.
                String body = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
                JSONObject responseJson = new JSONObject(body);
                // A body without an error object, such as {"data": []}, logs nothing; a body that
                // is not JSON throws and goes to the catch.
                if (responseJson.optJSONObject("error") != null) {
                    JSONObject errorJson = responseJson.getJSONObject("error");
                    // Each field is copied only if present, so the event carries just the keys the
                    // server sent.
                    if (errorJson.has("message")) {
                        Analytics.getInstance().events.putString("message", errorJson.getString("message"));
                    }
                    if (errorJson.has("type")) {
                        Analytics.getInstance().events.putString("type", errorJson.getString("type"));
                    }
                    if (errorJson.has("code")) {
                        Analytics.getInstance().events.putString("code", errorJson.getString("code"));
                    }
                    if (errorJson.has("error_subcode")) {
                        Analytics.getInstance().events.putString("error_subcode", errorJson.getString("error_subcode"));
                    }
                    if (errorJson.has("error_user_title")) {
                        Analytics.getInstance().events.putString("error_user_title", errorJson.getString("error_user_title"));
                    }
                    if (errorJson.has("error_user_msg")) {
                        Analytics.getInstance().events.putString("error_user_msg", errorJson.getString("error_user_msg"));
                    }
                    // only whether a token is present is reported, never its value
                    Analytics.getInstance().events.putString("access_token", Session.getInstance().accessToken != null ? "<redacted>" : null);
                    Analytics.getInstance().events.putString("content", content);
                    Analytics.getInstance().logEvent("getUserAdAccounts onError");
                    Analytics.getInstance().setRequestName(requestName);
                    Analytics.getInstance().recordException(volleyError);
                }
            } catch (JSONException | UnsupportedEncodingException e) {
                // Parse failures are reported along with the request content, and the callback
                // below still runs afterward.
                AppUiHelpers.reportError(AppUiHelpers.reportAndGet("getUserAdAccounts PARSE onError").logger, "content", content, e);
            }
        }
        callback.onError(volleyError);
        Log.e("", "in onErrorResponse: " + volleyError);
    }

    public UserAdAccountsErrorListener(AdAccountFetcher adAccountFetcher, String str, String str2, AdAccountFetcher.FetchCallback fetchCallback) {
        this.host = adAccountFetcher;
        this.content = str;
        this.requestName = str2;
        this.callback = fetchCallback;
    }
}
