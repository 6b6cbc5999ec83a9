/*
 * Volley error handler for a targeting estimate request: it logs the failed spec together with the
 * error, then passes the error to TargetingEstimateCallback.onError, which shows no data.
 */
package unnamed;

import com.android.volley.Response;

import android.util.Log;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Failure of the delivery_estimate request for a targeting spec: logged with the spec asked
 * about, then reported to the callback.
 */
public final class TargetingEstimateErrorListener implements Response.ErrorListener {
    public final AdAccountFetcher networkClient;
    public final JSONObject targetingSpec;
    public final TargetingEstimateCallback callback;

    public TargetingEstimateErrorListener(AdAccountFetcher networkClient, JSONObject targetingSpec, TargetingEstimateCallback callback) {
        this.networkClient = networkClient;
        this.targetingSpec = targetingSpec;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Log.e("Fb Targeting Estimate-Error", "spec: " + targetingSpec + ", error: " + volleyError);
        // VolleyError is an Exception, so it goes to onError unchanged; the spec is used only in
        // the log line above.
        callback.onError(volleyError);
    }
}
