/*
 * Handles a successful ad set request: reads the response's "data" array, parses it into
 * AdSetModel objects, clears each one's selected flag, and passes the list to the load listener,
 * or tells it there are none when the array is empty. If "data" is missing or cannot be read as
 * JSON, the exception is printed and neither callback method runs.
 */
package unnamed;

import com.android.volley.Response;

import android.util.Log;

import com.lanvalin.adboost.Models.AdSetModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdSetResponseListener implements Response.Listener {
    public final AdAccountFetcher host;
    public final AdAccountFetcher.AdLoadListener callback;

    // Listener to be called when AdSets are retrieved
    public AdSetResponseListener(AdAccountFetcher host, AdAccountFetcher.AdLoadListener callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        // Create list of AdSets
        AdAccountFetcher host = this.host;
        AdAccountFetcher.AdLoadListener callback = this.callback;
        JSONObject jsonObject = (JSONObject) response;
        // Throws NullPointerException before any parsing when no host was given.
        Objects.requireNonNull(host);
        {
            try {
                Log.e("Fb Ad Set", "in onResponse");
                Log.e("Fb Ad Set-onResponse", jsonObject.toString());
                if (jsonObject.getJSONArray("data").length() > 0) {
                    Log.e("Fb Ad Set", "DATA: " + jsonObject.getJSONArray("data"));
                    String jaonStr = jsonObject.getJSONArray("data").toString();
                    // The array is turned back into text and handed to the parser, which maps each
                    // element to one AdSetModel.
                    AdSetModel[] adSetModels = new JsonParser().create().fromJson(jaonStr, AdSetModel[].class);
                    ArrayList<AdSetModel> adSetModels1 = new ArrayList<>(Arrays.asList(adSetModels));
                    for (AdSetModel model : adSetModels1) {
                        model.setSelected(false);
                    }
                    callback.onAdSetsLoaded(adSetModels1);
                } else {
                    callback.onNoAdSets();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
