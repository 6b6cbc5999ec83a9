/*
 * Handles a failed validation request. When a network response exists, its body is decoded using
 * the charset the response headers declare and searched for an "error" object. The fields found
 * there, the request content, a log line, the user id and the Volley error go to analytics. No
 * summary text is built: the callback's listener receives the VolleyError itself, and a log line
 * is written after it.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;

import android.util.Log;

import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records the error body's fields as analytics keys, then always reports the failure to the
 * callback. The callback must be a SuggestionValidationCallback whose listener is a
 * ValidationListener, or the cast throws.
 */
public final class ValidateErrorListener implements Response.ErrorListener {
    public final AdAccountFetcher host;
    public final AdAccountFetcher.ValidationCallback callback;
    /**
     * Request body text, read with toString only when an error arrives, so it records whatever the
     * builder holds at that moment.
     */
    public final StringBuilder content;

    public ValidateErrorListener(AdAccountFetcher host, StringBuilder content, AdAccountFetcher.ValidationCallback callback) {
        this.host = host;
        this.content = content;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Log error details as analytics events
        AdAccountFetcher host = this.host;
        StringBuilder content = this.content;
        AdAccountFetcher.ValidationCallback callback = this.callback;
        // Throws NullPointerException before any logging or callback when no host was given.
        Objects.requireNonNull(host);
        {
            {
                if (volleyError.networkResponse != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(new String(volleyError.networkResponse.data, HttpHeaderParser.parseCharset(volleyError.networkResponse.headers)));
                        // A body without an "error" object, or whose "error" value is not an
                        // object, records nothing here but still reaches the callback below.
                        if (jsonObject.optJSONObject("error") != null) {
                            JSONObject object = jsonObject.getJSONObject("error");
                            if (object.has("message"))
                                Analytics.getInstance().core.setCustomKey("message", object.getString("message"));
                            if (object.has("type"))
                                Analytics.getInstance().core.setCustomKey("type", object.getString("type"));
                            if (object.has("code")) {
                                Analytics.getInstance().core.setCustomKey("code", object.getString("code"));
                            }
                            if (object.has("error_subcode")) {
                                Analytics.getInstance().core.setCustomKey("error_subcode", object.getString("error_subcode"));
                            }
                            if (object.has("error_user_title")) {
                                Analytics.getInstance().core.setCustomKey("error_user_title", object.getString("error_user_title"));
                            }
                            if (object.has("error_user_msg")) {
                                Analytics.getInstance().core.setCustomKey("error_user_msg", object.getString("error_user_msg"));
                            }
                            Analytics.getInstance().core.setCustomKey("content", content.toString());
                            Analytics.getInstance().log("validate Error");
                            Analytics.getInstance().setUserId(UserSessionManager.currentUser.getFirebase_user_id());
                            Analytics.getInstance().recordException(volleyError);
                        }
                    } catch (JSONException | UnsupportedEncodingException e) {
                        // Reached when the body is not valid JSON or its charset is unsupported;
                        // the helpers record the content with the parse exception rather than the
                        // network error.
                        Analytics analytics = AppUiHelpers.reportAndGet("validate PARSE Error");
                        AppUiHelpers.setKeyAndRecord(analytics.core, "content", content.toString(), e);
                    }
                }
            }
        }
        {
            {
                ((SuggestionValidationCallback) callback).listener.onValidationError(volleyError);
            }
        }
        // Logged only after the listener returns, so an exception from the cast or the listener
        // skips this line.
        Log.e("Fb Validate-Error", "in onErrorResponse: " + volleyError);
    }
}
