/*
 * Handles a failed campaign or ad set creation request. When the failure carries an HTTP response,
 * the body is decoded with the charset from its headers. If the body holds an "error" object, each
 * known field is stored as an analytics custom key, along with both request payloads, the user id
 * and the exception. A short failure text is built from the error code and subcode. The callback
 * always receives the campaign id and that text, which stays empty when there is no response, no
 * "error" object or a parse failure.
 */
package unnamed;

import com.android.volley.Response;

import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class CampaignErrorListener implements Response.ErrorListener {
    public final AdAccountFetcher.CampaignCreationListener callback;
    public final String campaignId;
    public final JSONObject requestPayload;
    public final JSONObject fallbackPayload;

    public CampaignErrorListener(JSONObject requestPayload, JSONObject fallbackPayload, AdAccountFetcher.CampaignCreationListener callback, String campaignId) {
        this.requestPayload = requestPayload;
        this.fallbackPayload = fallbackPayload;
        this.callback = callback;
        this.campaignId = campaignId;
    }


    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Log the error as an analytics event
        JSONObject requestPayload = this.requestPayload;
        JSONObject fallbackPayload = this.fallbackPayload;
        AdAccountFetcher.CampaignCreationListener callback = this.callback;
        String campaignId = this.campaignId;
        // Example: code 100 and subcode 33 give "AdSet Creation Failed: 100:33"; a subcode without
        // a code gives just ":33".
        String campaignError = "";
        if (volleyError.networkResponse != null) {
            try {
                JSONObject jsonObject = new JSONObject(new String(volleyError.networkResponse.data, MiscUtils.parseCharset(volleyError.networkResponse.headers)));
                // optJSONObject returns null for a missing or non-object "error" value, so such
                // bodies record nothing and the text stays empty.
                if (jsonObject.optJSONObject("error") != null) {
                    JSONObject object = jsonObject.getJSONObject("error");
                    if (object.has("message"))
                        Analytics.getInstance().core.setCustomKey("message", object.getString("message"));
                    if (object.has("type"))
                        Analytics.getInstance().core.setCustomKey("type", object.getString("type"));
                    if (object.has("code")) {
                        Analytics.getInstance().core.setCustomKey("code", object.getString("code"));
                        campaignError = campaignError + "AdSet Creation Failed: " + object.get("code");
                    }

                    if (object.has("error_subcode")) {
                        Analytics.getInstance().core.setCustomKey("error_subcode", object.getString("error_subcode"));
                        campaignError = campaignError + ":" + object.get("error_subcode");
                    }
                    if (object.has("error_user_title")) {
                        Analytics.getInstance().core.setCustomKey("error_user_title", object.getString("error_user_title"));
                    }
                    if (object.has("error_user_msg")) {
                        Analytics.getInstance().core.setCustomKey("error_user_msg", object.getString("error_user_msg"));
                    }
                    // Both payloads are stored so the failing request can be matched to the
                    // recorded exception.
                    Analytics.getInstance().core.setCustomKey("content", requestPayload.toString());
                    Analytics.getInstance().core.setCustomKey("content2", fallbackPayload.toString());
                    Analytics.getInstance().log("Create Campaign&AdSet Call2 onError");
                    Analytics.getInstance().setUserId(UserSessionManager.currentUser.getFirebase_user_id());
                    Analytics.getInstance().recordException(volleyError);
                }
            } catch (JSONException | UnsupportedEncodingException e) {
                // Reached when the body is not valid JSON or its charset is unsupported; the
                // payloads and user id are still recorded, with the parse exception instead of the
                // network error.
                AppUiHelpers.reportAndGet("Create Campaign&AdSet Call2 PARSE onError").core.setCustomKey("content", requestPayload.toString());
                Analytics.getInstance().core.setCustomKey("content2", fallbackPayload.toString());
                Analytics.getInstance().setUserId(UserSessionManager.currentUser.getFirebase_user_id());
                Analytics.getInstance().recordException(e);
            }
        }
        callback.onCreationFailed(campaignId, campaignError);
    }
}
