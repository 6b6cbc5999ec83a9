/*
 * Handles a Volley JSON response listing ad accounts: a non-empty "data" array is mapped into
 * AdAccountModel objects and passed to the fetch callback, otherwise the callback is told there
 * are none.
 */
package unnamed;

import com.android.volley.Response;

import android.util.Log;

import com.lanvalin.adboost.Models.AdAccountModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdAccountsCallback implements Response.Listener {

    public final AdAccountFetcher fetcher;
    public final AdAccountFetcher.FetchCallback callback;

    public AdAccountsCallback(AdAccountFetcher adAccountFetcher, AdAccountFetcher.FetchCallback fetchCallback) {
        this.fetcher = adAccountFetcher;
        this.callback = fetchCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        AdAccountFetcher.FetchCallback fetchCallback = this.callback;
        JSONObject response = (JSONObject) obj;
        try {
            Log.e("", "in onResponse");
            Log.e("", response.toString());
            // A response without a "data" array makes getJSONArray throw JSONException, which is
            // caught below, so neither callback method is called.
            if (response.getJSONArray("data").length() > 0) {
                Log.e("", "DATA: " + response.getJSONArray("data"));
                String json = response.getJSONArray("data").toString();
                AdAccountModel[] models = new JsonMapperBuilder().create().fromJson(json, AdAccountModel[].class);
                // Arrays.asList gives a fixed-size view, so it is copied into an ArrayList the
                // callback can grow or shrink.
                fetchCallback.onAccountsLoaded(new ArrayList<>(Arrays.asList(models)));
            } else {
                fetchCallback.onNoAccounts();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
