/*
 * Handles a failed ad-set stats request. When the error carries an HTTP response whose body parses
 * as JSON with an "error" object, it copies whichever of that object's message, type, code,
 * subcode and user-facing fields are present, plus the request params, into AppLogger crash keys,
 * then logs, sets the user id and records the error. A body that cannot be decoded or parsed is
 * recorded as its own exception. Afterwards callback.onError receives the original error and it
 * goes to the Android log.
 */
package unnamed;

import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdSetsStatsErrorListener implements ErrorResponseListener {

    /**
     * Used only as the "content" crash key; String.valueOf turns a null params into the text
     * "null".
     */
    public final String params;
    public final AdSetEstimateCallback callback;
    public final AdAccountFetcher manager;

    public AdSetsStatsErrorListener(AdAccountFetcher manager, String params, AdSetEstimateCallback callback) {
        this.manager = manager;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        String params = this.params;
        AdSetEstimateCallback callback = this.callback;
        // Without a network response, only the callback and the log line run.
        if (error.networkResponse != null) {
            try {
                // The body bytes are decoded with the charset named in the response headers, as
                // found by Volley's HttpHeaderParser.
                String utf8String = new String(error.networkResponse.data, HttpHeaderParser.parseCharset(error.networkResponse.headers));
                JSONObject response = new JSONObject(utf8String);
                // optJSONObject gives null when "error" is absent or not an object, so such bodies
                // set no keys and record nothing.
                if (response.optJSONObject("error") != null) {
                    JSONObject errorObject = response.getJSONObject("error");

                    if (errorObject.has("message")) {
                        AppLogger.getInstance().core.setKey("message", errorObject.getString("message"));
                    }
                    if (errorObject.has("type")) {
                        AppLogger.getInstance().core.setKey("type", errorObject.getString("type"));
                    }
                    // getString also accepts numeric values and returns them as text, so a code of
                    // 100 is stored as "100".
                    if (errorObject.has("code")) {
                        AppLogger.getInstance().core.setKey("code", errorObject.getString("code"));
                    }
                    if (errorObject.has("error_subcode")) {
                        AppLogger.getInstance().core.setKey("error_subcode", errorObject.getString("error_subcode"));
                    }
                    if (errorObject.has("error_user_title")) {
                        AppLogger.getInstance().core.setKey("error_user_title", errorObject.getString("error_user_title"));
                    }
                    if (errorObject.has("error_user_msg")) {
                        AppLogger.getInstance().core.setKey("error_user_msg", errorObject.getString("error_user_msg"));
                    }

                    // All keys are set before recordException so they are attached to that
                    // recorded report.
                    AppLogger.getInstance().core.setKey("content", String.valueOf(params));
                    AppLogger.getInstance().log("getAdSetsStats onError");
                    AppLogger.getInstance().setUserId(UserSessionManager.currentUser.getFirebase_user_id());
                    AppLogger.getInstance().recordException(error);
                }
            } catch (JSONException | UnsupportedEncodingException parseException) {
                AppLogger logger = AppLogger.getInstance();
                logger.log("getAdSetsStats PARSE onError");
                logger.core.setKey("content", String.valueOf(params));
                logger.recordException(parseException);
            }
        }
        // Reached after either logging branch, so the caller always gets the original Volley
        // error, never the parse exception.
        callback.onError(error);

        Log.e("Fb Ad Set-Error", "in onErrorResponse: " + error);
    }
}
