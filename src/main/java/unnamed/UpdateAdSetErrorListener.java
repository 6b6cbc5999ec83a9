/*
 * Volley error listener for an ad set update request. If the response body parses as JSON with an
 * error object, it copies that object's fields and the request body into Crashlytics custom keys.
 * It then logs, sets the user id and records the error. A body that fails to parse is reported
 * along with the request content instead. In every case the callback then receives the error and a
 * code string built from the code and subcode.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;

import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateAdSetErrorListener implements
	Response.ErrorListener {
	public final AdAccountFetcher.UpdateAdSetCallback callback;
	public final JSONObject requestBody;

	@Override
	public final void onErrorResponse(VolleyError volleyError) {
		JSONObject requestContent = requestBody;
		AdAccountFetcher.UpdateAdSetCallback resultCallback = callback;
		// Stays empty when there is no response, no error object, or neither a code nor a subcode.
		String errorCode = "";

		if (volleyError.networkResponse != null) {
			try {
				JSONObject errorJson =
					new JSONObject(new String(volleyError.networkResponse.data, HttpHeaderParser.parseCharset(volleyError.networkResponse.headers)));
				if (errorJson.optJSONObject("error") != null) {
					errorJson = errorJson.getJSONObject("error");
					if (errorJson.has("message")) {
						Analytics.getInstance().crashlytics.setCustomKey("message",
							errorJson.getString("message"));
					}
					if (errorJson.has("type")) {
						Analytics.getInstance().crashlytics.setCustomKey("type",
							errorJson.getString("type"));
					}

					if (errorJson.has("code")) {
						Analytics.getInstance().crashlytics.setCustomKey("code",
							errorJson.getString("code"));
						// Code and subcode are joined with a colon, so code 100 with subcode 33
						// gives "100:33" and a subcode alone gives ":33".
						errorCode = errorCode + errorJson.get("code");
					}
					if (errorJson.has("error_subcode")) {
						Analytics.getInstance().crashlytics.setCustomKey("error_subcode",
							errorJson.getString("error_subcode"));
						errorCode = errorCode + ":" + errorJson.get("error_subcode");
					}
					if (errorJson.has("error_user_title")) {
						Analytics.getInstance().crashlytics.setCustomKey("error_user_title",
							errorJson.getString("error_user_title"));
					}
					if (errorJson.has("error_user_msg")) {
						Analytics.getInstance().crashlytics.setCustomKey("error_user_msg",
							errorJson.getString("error_user_msg"));
					}
					// The token itself is never sent to crash reports
					String accessToken = Session.getInstance().accessToken;
					Analytics.getInstance().crashlytics.setCustomKey("access_token",
						accessToken == null ? "null" : "[redacted]");
					Analytics.getInstance().crashlytics.setCustomKey("content", requestContent.toString());
					Analytics.getInstance().log("Update AdSet Call onError");
					Analytics.getInstance().setUserId(UserSessionManager.currentUser.getFirebase_user_id());
					Analytics.getInstance().recordException(volleyError);
				}
			} catch (JSONException | UnsupportedEncodingException e) {
				Analytics analytics = AppUiHelpers.logAndGet("Update AdSet Call PARSE onError");
				AppUiHelpers.reportError(analytics.crashlytics, "content", requestContent.toString(), e);
			}
		}
		resultCallback.onError(volleyError, errorCode);
	}

	public UpdateAdSetErrorListener(JSONObject requestContent, AdAccountFetcher.UpdateAdSetCallback resultCallback) {
		requestBody = requestContent;
		callback = resultCallback;
	}
}
