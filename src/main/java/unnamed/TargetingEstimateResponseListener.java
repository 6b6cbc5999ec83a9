/*
 * Volley success handler that turns the JSON response into one of TargetingEstimateCallback's
 * three outcomes, logging the whole response first.
 */
package unnamed;

import com.android.volley.Response;

import android.util.Log;

import com.lanvalin.adboost.Models.AdSetStatsModel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Response of the delivery_estimate request for a targeting spec: the first entry of "data" is
 * read as an AdSetStatsModel for the callback; an empty "data" means no estimate, and a response
 * that can't be read is reported as an error.
 */
public final class TargetingEstimateResponseListener implements Response.Listener {
    public final AdAccountFetcher networkClient;
    public final TargetingEstimateCallback callback;

    public TargetingEstimateResponseListener(AdAccountFetcher networkClient, TargetingEstimateCallback callback) {
        this.networkClient = networkClient;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        try {
            Log.e("Fb Targeting Estimate-onResponse", jsonObject.toString());
            // A response without a "data" array throws JSONException, which the catch turns into
            // onError.
            JSONArray data = jsonObject.getJSONArray("data");
            if (data.length() > 0) {
                // Only the first entry is parsed and any further entries are ignored; a parse
                // failure also ends in onError.
                AdSetStatsModel statsModel = new JsonParser().create().fromJson(data.getJSONObject(0).toString(), AdSetStatsModel.class);
                callback.onEstimate(statsModel);
            } else {
                callback.onNoEstimate();
            }
        } catch (Exception e) {
            // Any exception, including one thrown from the callback itself, ends here and is
            // reported as an error.
            e.printStackTrace();
            callback.onError(e);
        }
    }
}
