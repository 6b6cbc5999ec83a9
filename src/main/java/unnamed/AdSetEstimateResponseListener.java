/*
 * Parses the JSON answer to an ad set delivery estimate and hands the outcome to
 * AdSetEstimateCallback.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.lanvalin.adboost.Models.AdSetStatsModel;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reads an ad set's delivery_estimate answer: the first entry of "data", if any. */
public final class AdSetEstimateResponseListener implements Response.Listener {
    public final AdAccountFetcher networkClient;
    public final AdSetEstimateCallback callback;

    public AdSetEstimateResponseListener(AdAccountFetcher networkClient, AdSetEstimateCallback callback) {
        this.networkClient = networkClient;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        try {
            Log.e("Fb Ad Set Estimate-onResponse", jsonObject.toString());
            // A reply without a data array throws here and reaches onError rather than
            // onNoEstimate.
            JSONArray data = jsonObject.getJSONArray("data");
            if (data.length() > 0) {
                // Only the first entry is used; any further entries are ignored.
                AdSetStatsModel statsModel = new JsonParser().create().fromJson(data.getJSONObject(0).toString(), AdSetStatsModel.class);
                // This call is inside the try, so an exception thrown while the sheet is filled
                // also ends in callback.onError, which shows no data.
                callback.onEstimate(statsModel);
            } else {
                callback.onNoEstimate();
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }
}
