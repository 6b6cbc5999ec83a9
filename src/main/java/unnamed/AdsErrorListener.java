/*
 * Reports a failed ads request and then hands the error to the caller's listener. When the server
 * sent a body, it is decoded and parsed as JSON. If that body holds an "error" object, each field
 * present in it is copied into an analytics custom key, along with the request content, and the
 * error is recorded. A body that can't be decoded or parsed is reported separately, with the
 * content attached. After this step the callback receives the error and it is written to the
 * Android log.
 */
package unnamed;

import com.android.volley.Response;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdsErrorListener implements Response.ErrorListener {

    public final AdAccountFetcher adAccountFetcher;

    /**
     * Request content attached under the key "content" both to the error report and to the
     * parse-failure report.
     */
    public final String content;

    public final AdAccountFetcher.AdsListener callback;

    public AdsErrorListener(
        AdAccountFetcher adsAccountViewModel, String str, AdAccountFetcher.AdsListener callback) {
        this.adAccountFetcher = adsAccountViewModel;
        this.content = str;
        this.callback = callback;

    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        AdAccountFetcher adsAccountViewModel = this.adAccountFetcher;
        String str = this.content;
        AdAccountFetcher.AdsListener callback = this.callback;
        Objects.requireNonNull(adsAccountViewModel);
        // With no network response there is no body to read, so reporting is skipped and only the
        // callback and log run.
        if (volleyError.networkResponse != null) {
            try {
                NetworkResponse networkResponse = volleyError.networkResponse;
                // The body is decoded with the charset named in Content-Type, or ISO-8859-1 when
                // none is named. An unknown charset name throws UnsupportedEncodingException,
                // which the catch below handles.
                JSONObject response = new JSONObject(
                    new String(networkResponse.data, MiscUtils.parseCharset(networkResponse.headers)));
                // optJSONObject gives null when "error" is missing or is not an object. Such a
                // body is not reported and goes straight to the callback.
                if (response.optJSONObject("error") != null) {
                    JSONObject error = response.getJSONObject("error");
                    if (error.has("message")) {
                        String value = error.getString("message");
                        Analytics analytics = Analytics.getInstance();
                        analytics.core.setCustomKey("message", value);
                    }
                    if (error.has("type")) {
                        String value = error.getString("type");
                        Analytics analytics = Analytics.getInstance();
                        analytics.core.setCustomKey("type", value);
                    }
                    if (error.has("code")) {
                        // getString also returns numeric values in string form, so a numeric code
                        // such as 190 is stored as "190".
                        String value = error.getString("code");
                        Analytics analytics = Analytics.getInstance();
                        analytics.core.setCustomKey("code", value);
                    }
                    if (error.has("error_subcode")) {
                        String value = error.getString("error_subcode");
                        Analytics analytics = Analytics.getInstance();
                        analytics.core.setCustomKey("error_subcode", value);
                    }
                    if (error.has("error_user_title")) {
                        String value = error.getString("error_user_title");
                        Analytics analytics = Analytics.getInstance();
                        analytics.core.setCustomKey("error_user_title", value);
                    }
                    if (error.has("error_user_msg")) {
                        String value = error.getString("error_user_msg");
                        Analytics analytics = Analytics.getInstance();
                        analytics.core.setCustomKey("error_user_msg", value);
                    }
                    // Every custom key is set before recordException, so the keys are attached to
                    // that recorded error.
                    Analytics.getInstance().core.setCustomKey("content", str);
                    Analytics.getInstance().log("getAds onError");
                    Analytics.getInstance().setUserId(UserSessionManager.currentUser.getFirebase_user_id());
                    Analytics.getInstance().recordException(volleyError);
                }
            } catch (JSONException | UnsupportedEncodingException e) {
                // A JSONException or UnsupportedEncodingException from decoding or parsing lands
                // here. It is reported with the content instead of the error fields, and control
                // continues to the callback.
                AppUiHelpers.reportError(AppUiHelpers.reportAndGet("getAds PARSE onError").core, "content", str, e);
            }
        }
        callback.onAdsError(volleyError);
        Log.e("", "in onErrorResponse: " + volleyError);
    }
}
