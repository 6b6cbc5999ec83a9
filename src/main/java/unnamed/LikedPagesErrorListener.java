/*
 * Handles a failed liked-pages request: it copies the fields of a JSON error body into AppLogger
 * custom keys and records the exception, then passes the VolleyError on to the caller's callback
 * and logs it. Parse failures are reported through AppUiHelpers together with the request content
 * instead, and do not stop the callback from running.
 */
package unnamed;

import com.android.volley.Response;

import android.util.Log;

import com.android.volley.VolleyError;

import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class LikedPagesErrorListener implements Response.ErrorListener {
    public final AdAccountFetcher owner;
    public final String content;
    public final PageLikesCallback callback;

    @Override
    public final void onErrorResponse(VolleyError error) {
        AdAccountFetcher o = owner;
        String s = content;
        PageLikesCallback cb = callback;
        // Fails with NullPointerException when no owner was given, before anything is logged.
        Objects.requireNonNull(o);
        try {
            // Without a network response nothing goes to AppLogger and control passes straight to
            // the callback.
            if (error.networkResponse != null) {
                // The body is decoded with the charset named in the response headers; an
                // unsupported charset, or a body that is not a JSON object, lands in the catch
                // block.
                String sp = new String(error.networkResponse.data,
                        HttpHeaderParser.parseCharset(error.networkResponse.headers));
                JSONObject jsp = new JSONObject(sp);
                // Only a body holding an "error" object is recorded; each optional field is set as
                // a custom key before recordException, so the keys accompany that report.
                if (jsp.optJSONObject("error") != null) {
                    JSONObject error1 = jsp.getJSONObject("error");
                    if (error1.has("message")) {
                        AppLogger.getInstance().core.setCustomKey("message", error1.getString("message"));
                    }
                    if (error1.has("type")) {
                        AppLogger.getInstance().core.setCustomKey("type", error1.getString("type"));
                    }
                    if (error1.has("code")) {
                        AppLogger.getInstance().core.setCustomKey("code", error1.getString("code"));
                    }
                    if (error1.has("error_subcode")) {
                        AppLogger.getInstance().core.setCustomKey(
                                "error_subcode", error1.getString("error_subcode"));
                    }
                    if (error1.has("error_user_title")) {
                        AppLogger.getInstance().core.setCustomKey(
                                "error_user_title", error1.getString("error_user_title"));
                    }
                    if (error1.has("error_user_msg")) {
                        AppLogger.getInstance().core.setCustomKey(
                                "error_user_msg", error1.getString("error_user_msg"));
                    }
                    AppLogger.getInstance().core.setCustomKey("content", s);
                    AppLogger.getInstance().log("Liked Pages Call onError");
                    AppLogger.getInstance().setUserId(UserSessionManager.currentUser.getFirebase_user_id());
                    AppLogger.getInstance().recordException(error);
                }
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            AppUiHelpers.reportError(
                    AppUiHelpers.reportAndGet("Liked Pages Call PARSE onError").core,
                    "content", s, e);
        }

        // The callback must be a PageLikeHandler whose own callback is a VolleyErrorCallback;
        // these casts run whether or not parsing succeeded.
        PageLikeHandler handler = (PageLikeHandler) cb;
        Objects.requireNonNull(handler);
        error.printStackTrace();
        ((VolleyErrorCallback) handler.callback).onError(error);

        Log.e("Fb Page-Error", "in onErrorResponse: " + error);
    }

    public LikedPagesErrorListener(AdAccountFetcher o, String s, PageLikesCallback cb) {
        owner = o;
        content = s;
        callback = cb;
    }
}
