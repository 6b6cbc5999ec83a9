/*
 * Volley error listener for the fan-count request. It attaches details of the failure to the
 * analytics instance, then forwards the error to the caller's callback and logs it. When the error
 * carries an HTTP response, the body is decoded with the charset from its headers and parsed as
 * JSON. If the body holds an error object, each known field that is present is stored as a custom
 * key along with the request content, and the exception is recorded under the current user id.
 * Parse failures are reported on a separate path.
 */
package unnamed;

import com.android.volley.Response;

import android.util.Log;

import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class FanCountErrorListener implements Response.ErrorListener {
    public final AdAccountFetcher fetcher;
    public final String content;
    public final AdAccountFetcher.FanCountCallback callback;

    public FanCountErrorListener(AdAccountFetcher fetcher, String content, AdAccountFetcher.FanCountCallback callback) {
        this.fetcher = fetcher;
        this.content = content;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        AdAccountFetcher fetcher = this.fetcher;
        String content = this.content;
        AdAccountFetcher.FanCountCallback callback = this.callback;
        Objects.requireNonNull(fetcher);
        // An error with no network response skips all reporting and goes straight to the callback.
        if (error.networkResponse != null) {
            try {
                String body = new String(error.networkResponse.data, MiscUtils.parseCharset(error.networkResponse.headers));
                JSONObject response = new JSONObject(body);
                // optJSONObject gives null when the key is absent or is not an object, so a body
                // without an error object records nothing.
                if (response.optJSONObject("error") != null) {
                    JSONObject errorObject = response.getJSONObject("error");
                    if (errorObject.has("message")) {
                        // getString converts a non-string value, such as a numeric code, to its
                        // text, so every field is stored as a string.
                        Analytics.getInstance().core.setCustomKey("message", errorObject.getString("message"));
                    }

                    if (errorObject.has("type")) {
                        Analytics.getInstance().core.setCustomKey("type", errorObject.getString("type"));
                    }

                    if (errorObject.has("code")) {
                        Analytics.getInstance().core.setCustomKey("code", errorObject.getString("code"));
                    }

                    if (errorObject.has("error_subcode")) {
                        Analytics.getInstance().core.setCustomKey("error_subcode", errorObject.getString("error_subcode"));
                    }

                    if (errorObject.has("error_user_title")) {
                        Analytics.getInstance().core.setCustomKey("error_user_title", errorObject.getString("error_user_title"));
                    }

                    if (errorObject.has("error_user_msg")) {
                        Analytics.getInstance().core.setCustomKey("error_user_msg", errorObject.getString("error_user_msg"));
                    }

                    Analytics.getInstance().core.setCustomKey("content", content);
                    Analytics.getInstance().log("pageDetailCallForFanCount onError");
                    // This step needs a signed-in user; a null currentUser would throw outside the
                    // exception types the catch below handles.
                    Analytics.getInstance().setUserId(UserSessionManager.currentUser.getFirebase_user_id());
                    Analytics.getInstance().recordException(error);
                }
            } catch (JSONException | UnsupportedEncodingException e) {
                // A body that is not JSON, or a charset that cannot be decoded, is reported with
                // the content and the exception instead.
                AppUiHelpers.reportError(AppUiHelpers.reportAndGet("pageDetailCallForFanCount PARSE onError").core, "content", content, e);
            }
        }

        // Runs after either reporting path, so the caller learns of the failure whether or not
        // parsing worked.
        callback.onError(error);
        Log.e("Fb Page Detail-Error", "in onErrorResponse: " + error);
    }
}
