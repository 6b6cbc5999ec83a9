/*
 * Handles a country selection on the ad-set screen. It stores the chosen countries on the fragment
 * and builds a targeting JSON object from three sources: the selected ad set's age and gender
 * settings, the fragment's interests, and those countries. It then logs a "stats_button_adSet"
 * event to two analytics helpers and opens a stats bottom sheet that receives the targeting as a
 * string. A non-cancelable progress dialog covers the work and is dismissed before the sheet
 * shows, or when building the JSON throws.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.lanvalin.adboost.BottomSheet.StatsBottomSheet;
import com.lanvalin.adboost.Fragments.AdSetFragment;
import com.lanvalin.adboost.Models.AdSetModel;
import com.lanvalin.adboost.Models.CountryModel;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final  class AdSetStatsClickHandler implements CountryCallback {
    /**
     * Fragment that supplies the selected ad set, interests, ad account, campaign, analytics
     * helpers and fragment manager; it also receives the new country filter.
     */
    public final AdSetFragment fragment;

    @Override
    public final void onCountriesSelected(ArrayList countryFilter) {
        ProgressDialog progressDialog =
                new ProgressDialog(fragment.getActivity(), R.style.CalenderStyle);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        // Stored first because the geo_locations loop below reads the countries back from the
        // fragment, not from the parameter; the raw list is expected to hold CountryModel items.
        fragment.countryFilter = countryFilter;
        AdSetModel adSet = fragment.adapter.getSelectedAdSet();
        try {
            JSONObject targeting = new JSONObject();
            // Age bounds are written only when set, so an unset bound is left out of the JSON
            // rather than written as null.
            if (adSet.getTargeting().getAge_min() != null)
                targeting.put("age_min", adSet.getTargeting().getAge_min());
            if (adSet.getTargeting().getAge_max() != null)
                targeting.put("age_max", adSet.getTargeting().getAge_max());
            // Only the first gender of the array goes into the JSON array; a null or empty array
            // leaves the genders key out.
            if (adSet.getTargeting().getGenders() != null && adSet.getTargeting().getGenders().length > 0) {
                JSONArray genders = new JSONArray();
                genders.put(adSet.getTargeting().getGenders()[0]);
                targeting.put("genders", genders);
            }
            // Interests come from the fragment, not from the ad set; each becomes an object
            // holding only its id, and an empty list still writes an empty interests array.
            JSONArray interests = new JSONArray();
            for (InterestModel model : fragment.interests) {
                JSONObject interestsJSON = new JSONObject();
                interestsJSON.put("id", model.getId());
                interests.put(interestsJSON);
            }
            targeting.put("interests", interests);
            // Example: a filter of two countries with codes US and CA gives geo_locations
            // {"countries":["US","CA"]}.
            JSONObject geoLocations = new JSONObject();
            JSONArray countries = new JSONArray();
            for (CountryModel model : fragment.countryFilter) {
                countries.put(model.getCountry_code());
            }
            geoLocations.put("countries", countries);
            targeting.put("geo_locations", geoLocations);
            FirebaseEventLogger analytics = fragment.analytics;
            String adSetId = adSet.getId();
            String adSetName = adSet.getName();
            String adAccountId = fragment.adAccount.getId();
            String campaignId = fragment.campaign.getId();
            String objective = fragment.campaign.getObjective();
            String optimizationGoal = adSet.getOptimization_goal();
            String status = adSet.getStatus();
            // The first event carries the targeting JSON text as its last bundle value, while the
            // second event, sent under the same name, carries the ad set status in that position.
            Bundle targetingBundle = analytics.buildAdSetBundle(adSetId, adSetName, adAccountId, campaignId,
                    objective, optimizationGoal, targeting.toString());
            analytics.analytics.logEvent("stats_button_adSet", targetingBundle);
            AdsEventTracker secondary = analytics.facebookEvents;
            Bundle statusBundle = secondary.buildAdSetBundle(adSetId, adSetName, adAccountId, campaignId,
                    objective, optimizationGoal, status);
            secondary.logger.logger.logEvent("stats_button_adSet", statusBundle);
            StatsBottomSheet statsBottomSheet = new StatsBottomSheet();
            Bundle args = new Bundle();
            args.putBoolean("viaTargeting", true);
            args.putString("adAccountId", fragment.adAccount.getId());
            // String.valueOf on a non-null JSONObject returns its toString text, so the sheet
            // receives the same targeting string that was logged.
            args.putString("targeting", String.valueOf(targeting));
            args.putString("optimization_goal", adSet.getOptimization_goal());
            statsBottomSheet.setArguments(args);
            // Dismissed before the sheet is shown; the catch path dismisses it too, so a JSON
            // failure does not leave the blocking dialog on screen.
            progressDialog.dismiss();
            statsBottomSheet.show(fragment.getParentFragmentManager(), "ad_set_stats_fragment_tag");
        } catch (JSONException e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    public AdSetStatsClickHandler(AdSetFragment fragment) {
        this.fragment = fragment;
    }
}
