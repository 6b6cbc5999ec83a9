/*
 * Handles a failed Volley request. When the error carries a network response, its body is decoded
 * with the charset named in its headers and parsed as JSON; if it holds an "error" object, its
 * known fields and the request content go into the logger's custom keys, followed by a message,
 * the user id and the exception. Parse failures are reported separately along with the content.
 * The callback then receives the error, and it is also written to the Android log.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;
import android.util.Log;

import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final  class VolleyErrorHandler implements com.android.volley.Response.ErrorListener {
    public final String content;
    public final AdAccountsRepository.AccountCallback callback;

    public VolleyErrorHandler(AdAccountsRepository owner,String content,AdAccountsRepository.AccountCallback callback){
        this.owner = owner;
        this.content = content;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError err) {
        String content = this.content;
        AdAccountsRepository.AccountCallback callback = this.callback;
        // With no network response, only the callback and log steps run.
        if (err.networkResponse != null) {
            try {
                // HttpHeaderParser takes the charset from the Content-Type header and falls back
                // to its default one when none is given.
                String rawResponse = new String(err.networkResponse.data, HttpHeaderParser.parseCharset(err.networkResponse.headers));
                JSONObject jsonObject = new JSONObject(rawResponse);
                // optJSONObject gives null instead of throwing when "error" is absent or not an
                // object, so such a body only skips the logging.
                if (jsonObject.optJSONObject("error") != null) {
                    JSONObject errorPayload = jsonObject.getJSONObject("error");
                    if (errorPayload.has("message")) {
                        // Each field is optional and is recorded only when present; getString
                        // coerces numbers to text, so a code of 100 is stored as "100".
                        String errorMessage = errorPayload.getString("message");
                        AppLogger.getInstance().logger.setCustomKey("message", errorMessage);
                    }
                    if (errorPayload.has("type")) {
                        String errorType = errorPayload.getString("type");
                        AppLogger.getInstance().logger.setCustomKey("type", errorType);
                    }
                    if (errorPayload.has("code")) {
                        String code = errorPayload.getString("code");
                        AppLogger.getInstance().logger.setCustomKey("code", code);
                    }
                    if (errorPayload.has("error_subcode")) {
                        String errorSubCode = errorPayload.getString("error_subcode");
                        AppLogger.getInstance().logger.setCustomKey("error_subcode", errorSubCode);
                    }
                    if (errorPayload.has("error_user_title")) {
                        String errorUserTitle = errorPayload.getString("error_user_title");
                        AppLogger.getInstance().logger.setCustomKey("error_user_title", errorUserTitle);
                    }
                    if (errorPayload.has("error_user_msg")) {
                        String errorUserMsg = errorPayload.getString("error_user_msg");
                        AppLogger.getInstance().logger.setCustomKey("error_user_msg", errorUserMsg);
                    }
                    // All custom keys are set before logException, so they are attached to that
                    // report.
                    AppLogger.getInstance().logger.setCustomKey("content", content);
                    AppLogger.getInstance().logMessage("Search Pages onError");
                    // Requires a signed-in current user here; a null currentUser would throw
                    // before the exception is logged.
                    AppLogger.getInstance().setUserId(UserSessionManager.currentUser.getFirebase_user_id());
                    AppLogger.getInstance().logException(err);
                }
            } catch (JSONException | UnsupportedEncodingException exception) {
                AppUiHelpers.reportError(AppUiHelpers.reportAndGet("Search Pages PARSE onError").logger, "content", content, exception);
            }
        }
        // Reached whether or not a response or an "error" object was found, so the caller hears of
        // every failure that passes through this handler.
        callback.onError(err);
        Log.e("Fb Page-Error", "in onErrorResponse: " + err);
    }

    public final AdAccountsRepository owner;
}
