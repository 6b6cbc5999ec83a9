/*
 * Handles a failed Volley budget request: when the server sent a body, it parses the JSON error
 * object, copies the fields it finds into analytics custom keys along with the request content,
 * and records the exception under the current user. Decoding or parsing failures are reported
 * separately. The caller's callback is told of the error in every case.
 */
package unnamed;

import com.android.volley.Response;

import android.util.Log;

import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class BudgetErrorListener implements Response.ErrorListener {
    public final AdAccountFetcher adAccountFetcher;
    /**
     * Request content attached to each analytics report as the "content" key.
     */
    public final String content;
    public final BudgetCallback budgetCallback;

    public BudgetErrorListener(AdAccountFetcher adAccountFetcher, String str, BudgetCallback budgetCallback) {
        this.adAccountFetcher = adAccountFetcher;
        this.content = str;
        this.budgetCallback = budgetCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        AdAccountFetcher adAccountFetcher = this.adAccountFetcher;
        String str = this.content;
        BudgetCallback budgetCallback = this.budgetCallback;
        Objects.requireNonNull(adAccountFetcher);
        // Without a network response there is no body to inspect, so reporting is skipped and only
        // the callback below runs.
        if (volleyError.networkResponse != null) {
            try {
                // The body is decoded with the charset that MiscUtils.parseCharset takes from the
                // response headers; a charset name the platform does not support throws
                // UnsupportedEncodingException, which is caught below.
                String str2 = new String(volleyError.networkResponse.data, MiscUtils.parseCharset(volleyError.networkResponse.headers));
                // A body that is not a JSON object throws JSONException here and goes to the catch
                // block.
                JSONObject jSONObject = new JSONObject(str2);
                // Only a top-level "error" object triggers reporting; a JSON body without one is
                // passed over.
                if (jSONObject.optJSONObject("error") != null) {
                    JSONObject jSONObject2 = jSONObject.getJSONObject("error");
                    // Each field is copied only when present, because getString throws on a
                    // missing key.
                    if (jSONObject2.has("message")) {
                        Analytics analytics = Analytics.getInstance();
                        String string = jSONObject2.getString("message");
                        analytics.core.setCustomKey("message", string);
                    }
                    if (jSONObject2.has("type")) {
                        Analytics analytics = Analytics.getInstance();
                        String string2 = jSONObject2.getString("type");
                        analytics.core.setCustomKey("type", string2);
                    }
                    if (jSONObject2.has("code")) {
                        Analytics analytics = Analytics.getInstance();
                        String string3 = jSONObject2.getString("code");
                        analytics.core.setCustomKey("code", string3);
                    }
                    if (jSONObject2.has("error_subcode")) {
                        Analytics analytics = Analytics.getInstance();
                        String string4 = jSONObject2.getString("error_subcode");
                        analytics.core.setCustomKey("error_subcode", string4);
                    }
                    if (jSONObject2.has("error_user_title")) {
                        Analytics analytics = Analytics.getInstance();
                        String string5 = jSONObject2.getString("error_user_title");
                        analytics.core.setCustomKey("error_user_title", string5);
                    }
                    if (jSONObject2.has("error_user_msg")) {
                        Analytics analytics = Analytics.getInstance();
                        String string6 = jSONObject2.getString("error_user_msg");
                        analytics.core.setCustomKey("error_user_msg", string6);
                    }
                    // The content, a log line and the user id are set before recordException, so
                    // the recorded exception carries this context.
                    Analytics.getInstance().core.setCustomKey("content", str);
                    Analytics.getInstance().log("budgetCall onError");
                    Analytics.getInstance().setUserId(UserSessionManager.currentUser.getFirebase_user_id());
                    Analytics.getInstance().recordException(volleyError);
                }
            } catch (JSONException | UnsupportedEncodingException e) {
                // Decoding and parsing failures are reported under their own log message, still
                // with the request content attached.
                AppUiHelpers.reportError(AppUiHelpers.reportAndGet("budgetCall PARSE onError").core, "content", str, e);
            }
        }
        // Runs whether reporting happened, was skipped or failed, so the caller always learns of
        // the error.
        budgetCallback.onError(volleyError);
        Log.e("Fb Budget-Error", "in onErrorResponse: " + volleyError);
    }
}
