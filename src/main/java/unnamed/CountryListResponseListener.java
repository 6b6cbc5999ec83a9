/*
 * Handles a successful countries response. It maps the JSON "data" array to CountryModel objects
 * with JsonParser, marks every one as unselected, sorts them by name and passes the list to
 * onSuccess. An empty array calls onEmpty instead.
 */
package unnamed;

import com.android.volley.Response;

import android.util.Log;

import com.lanvalin.adboost.Models.CountryModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class CountryListResponseListener implements Response.Listener {
    public final AdAccountFetcher repository;

    public final AdAccountFetcher.CountriesCallback callback;

    @Override
    public final void onResponse(Object obj) {
        AdAccountFetcher adAccountFetcher = this.repository;
        AdAccountFetcher.CountriesCallback callback = this.callback;
        JSONObject json = (JSONObject) obj;
        Objects.requireNonNull(adAccountFetcher);
        try {
            Log.e("Fb Country", "in onResponse");
            Log.e("Fb Country-onResponse", json.toString());
            // A missing "data" key throws a JSONException that is only printed, so neither
            // onSuccess nor onEmpty is called.
            if (json.getJSONArray("data").length() > 0) {
                Log.e("Fb Country", "DATA Country: " + json.getJSONArray("data"));
                CountryModel[] models = new JsonParser().create().fromJson(json.getJSONArray("data").toString(), CountryModel[].class);
                ArrayList<CountryModel> arrayList = new ArrayList<>(Arrays.asList(models));
                Iterator<CountryModel> it = arrayList.iterator();
                while (it.hasNext()) {
                    // Resets selection on every model, whatever the JSON contained.
                    it.next().setSelected(Boolean.FALSE);
                }
                // Uses natural String order, which is case-sensitive: "Zambia" sorts before
                // "albania" because uppercase letters come first.
                arrayList.sort(Comparator.comparing(CountryModel::getName));
                callback.onSuccess(arrayList);
                return;
            }
            callback.onEmpty();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public CountryListResponseListener(AdAccountFetcher adAccountFetcher, AdAccountFetcher.CountriesCallback callback2) {
        this.repository = adAccountFetcher;
        this.callback = callback2;
    }
}
