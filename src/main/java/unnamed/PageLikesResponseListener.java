/*
 * Turns a successful page-likes response into page models and hands them to the page-like handler.
 * A non-empty "data" array becomes a list of PagePlusInterestModel objects, which is passed to
 * onPagesLoaded. An empty array instead spends one of the current user's clicks and saves the new
 * count. Any exception, including a missing key, goes to the handler's error handler. The callback
 * must be a PageLikeHandler, because it is cast to one on every path.
 */
package unnamed;

import com.android.volley.Response;

import android.util.Log;

import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.Models.UserModel;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PageLikesResponseListener implements Response.Listener {
    public final AdAccountFetcher adAccountFetcher;
    public final PageLikesCallback pageLikesCallback;

    public PageLikesResponseListener(AdAccountFetcher adAccountFetcher, PageLikesCallback pageLikesCallback) {
        this.adAccountFetcher = adAccountFetcher;
        this.pageLikesCallback = pageLikesCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        AdAccountFetcher adAccountFetcher = this.adAccountFetcher;
        PageLikesCallback pageLikesCallback = this.pageLikesCallback;
        // Volley delivers the parsed JSON object as an untyped value, so it is cast here.
        JSONObject jSONObject = (JSONObject) obj;
        Objects.requireNonNull(adAccountFetcher);
        try {
            Log.e("Fb Page Likes-onResponse", jSONObject.toString());
            // A response with no "data" array throws JSONException here and ends in the catch
            // block.
            if (jSONObject.getJSONArray("data").length() > 0) {
                Log.e("Fb Page Likes", "DATA: " + jSONObject.getJSONArray("data"));
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < jSONArray.length(); i++) {
                    // Each entry must carry every key read below; getString, getInt and getBoolean
                    // throw on a missing key, so one incomplete entry fails the whole list.
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    PagePlusInterestModel pagePlusInterestModel = new PagePlusInterestModel();
                    pagePlusInterestModel.setId(jSONObject2.getString("id"));
                    pagePlusInterestModel.setName(jSONObject2.getString("name"));
                    pagePlusInterestModel.setLink(jSONObject2.getString("link"));
                    pagePlusInterestModel.setVerification_status(jSONObject2.getString("verification_status"));
                    // The page's "category" value is stored as the disambiguation category.
                    pagePlusInterestModel.setDisambiguation_category(jSONObject2.getString("category"));
                    pagePlusInterestModel.setFan_count(jSONObject2.getInt("fan_count"));
                    pagePlusInterestModel.setHas_transitioned_to_new_page_experience(jSONObject2.getBoolean("has_transitioned_to_new_page_experience"));
                    arrayList.add(pagePlusInterestModel);
                }
                Log.e("Fb Page Likes", "DATA SIZE: " + arrayList.size());
                ((PageLikeHandler) pageLikesCallback).onPagesLoaded(arrayList);
                return;
            }
            PageLikeHandler pageLikeHandler = (PageLikeHandler) pageLikesCallback;
            Objects.requireNonNull(pageLikeHandler);
            Log.e("Liked Page Call", "No Pages Found");
            UserModel userModel = UserSessionManager.currentUser;
            // Worked example: a user with 5 clicks left is saved with 4.
            int clicks_left = userModel.getClicks_left() - 1;
            AdAccountSaver adAccountSaver = pageLikeHandler.adAccountSaver;
            userModel.getFb_user_id();
            // The new count is written through the handler's saver, and ClicksUpdateCallback
            // receives the handler, the user and the new value so it can act on the result.
            adAccountSaver.updateField("clicks_left", clicks_left, new ClicksUpdateCallback(pageLikeHandler, userModel, clicks_left));
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is passed to the handler's error handler, which is cast to
            // ErrorHandler.
            PageLikeHandler pageLikeHandler2 = (PageLikeHandler) pageLikesCallback;
            Objects.requireNonNull(pageLikeHandler2);
            e.printStackTrace();
            ((ErrorHandler) pageLikeHandler2.errorHandler).handleError(e);
        }
    }
}
