/*
 * Reports a failed ad-set request and then passes the error on. When the server sent a body, it is
 * decoded and parsed as JSON. Each field found under "error" is copied into crash-report custom
 * keys, along with the request content and the user id, and the Volley error is recorded. A body
 * that cannot be decoded or parsed is reported separately, together with the content. In every
 * case that does not throw, the caller's listener is then told of the error and the error is
 * logged.
 */
package unnamed;

import com.android.volley.NetworkResponse;

import com.android.volley.Response;

import android.util.Log;

import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdSetErrorListener implements Response.ErrorListener {
    public final AdAccountFetcher repository;

    /**
     * Request text that is attached to both the error report and the parse-failure report.
     */
    public final String content;

    public final AdAccountFetcher.AdLoadListener callback;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        AdAccountFetcher adAccountFetcher = this.repository;
        String content = this.content;
        AdAccountFetcher.AdLoadListener adLoadListener = this.callback;
        // Fails fast with a NullPointerException if the listener was built without a fetcher,
        // before any reporting happens.
        Objects.requireNonNull(adAccountFetcher);
        // Without a network response there is no body to read, so all reporting is skipped and
        // only the callback and the log line below run.
        if (volleyError.networkResponse != null) {
            try {
                NetworkResponse networkResponse = volleyError.networkResponse;
                // Decodes the bytes with the charset that MiscUtils.parseCharset picks from the
                // headers; an unsupported charset lands in the catch below.
                String body = new String(networkResponse.data, MiscUtils.parseCharset(networkResponse.headers));
                JSONObject json = new JSONObject(body);
                // A JSON body that has no "error" object records nothing at all, not even the
                // exception itself.
                if (json.optJSONObject("error") != null) {
                    JSONObject errorJson = json.getJSONObject("error");
                    if (errorJson.has("message")) {
                        Analytics.getInstance().core.setCustomKey("message", errorJson.getString("message"));
                    }
                    if (errorJson.has("type")) {
                        Analytics.getInstance().core.setCustomKey("type", errorJson.getString("type"));
                    }
                    if (errorJson.has("code")) {
                        // On Android, getString coerces non-string values, so a numeric code such
                        // as 190 is stored as the text "190".
                        Analytics.getInstance().core.setCustomKey("code", errorJson.getString("code"));
                    }
                    if (errorJson.has("error_subcode")) {
                        Analytics.getInstance().core.setCustomKey("error_subcode", errorJson.getString("error_subcode"));
                    }
                    if (errorJson.has("error_user_title")) {
                        Analytics.getInstance().core.setCustomKey("error_user_title", errorJson.getString("error_user_title"));
                    }
                    if (errorJson.has("error_user_msg")) {
                        Analytics.getInstance().core.setCustomKey("error_user_msg", errorJson.getString("error_user_msg"));
                    }
                    // Only whether a token was present is reported, never the token itself.
                    String accessToken = Session.getInstance().accessToken;
                    Analytics.getInstance().core.setCustomKey("access_token", accessToken == null ? null : "<redacted>");
                    Analytics.getInstance().core.setCustomKey("content", content);
                    Analytics.getInstance().log("getAdSets onError");
                    // Needs a current user: a null UserSessionManager.currentUser throws a
                    // NullPointerException here, which is not caught, so the callback at the end
                    // would not run.
                    Analytics.getInstance().setUserId(UserSessionManager.currentUser.getFirebase_user_id());
                    Analytics.getInstance().recordException(volleyError);
                }
            } catch (JSONException | UnsupportedEncodingException e) {
                // Covers both an undecodable body and text that is not valid JSON; the original
                // Volley error is not recorded on this path.
                AppUiHelpers.reportError(AppUiHelpers.reportAndGet("getAdSets PARSE onError").core, "content", content, e);
            }
        }
        // Runs after reporting whether or not the body held an error object, so the caller always
        // hears of the failure unless reporting threw.
        adLoadListener.onError(volleyError);
        Log.e("Fb Ad Set-Error", "in onErrorResponse: " + volleyError);
    }

    public AdSetErrorListener(AdAccountFetcher adAccountFetcher, String str, AdAccountFetcher.AdLoadListener adLoadListener) {
        this.repository = adAccountFetcher;
        this.content = str;
        this.callback = adLoadListener;
    }
}
