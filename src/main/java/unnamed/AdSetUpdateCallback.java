/*
 * Handles a new country selection for an ad set. It shows a loading dialog and stores the
 * countries on the fragment. It then rebuilds the ad set's targeting as JSON from the model's ages
 * and genders, the fragment's interests and the new countries. It logs an update event to two
 * analytics loggers and posts the body through the fragment's data source, with an
 * AdSetUpdateResponse built from the same fragment and ad set to take the reply.
 */
package unnamed;

import android.os.Bundle;

import com.lanvalin.adboost.Fragments.AdSetFragment;
import com.lanvalin.adboost.Models.AdSetModel;
import com.lanvalin.adboost.Models.CountryModel;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Utils.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdSetUpdateCallback implements CountryCallback {
    public AdSetUpdateCallback(AdSetFragment fragment, AdSetModel adSet) {
        this.fragment = fragment;
        this.adSet = adSet;
    }

    public final AdSetFragment fragment;
    public final AdSetModel adSet;

    @Override
    public final void onCountriesSelected(ArrayList selectedCountries) {
        AdSetFragment fragment = this.fragment;
        AdSetModel adSet = this.adSet;
        // The new dialog replaces any earlier one in fragment.loadingDialog, so code that later
        // reads that field reaches this one.
        fragment.loadingDialog = new LoadingDialog(fragment.activity, 3, true);
        LoadingDialog loadingDialog = fragment.loadingDialog;

        loadingDialog.show();

        // This must come before the country loop below, which reads fragment.countryFilter and not
        // the argument.
        fragment.countryFilter = selectedCountries;

        try {
            JSONObject bodyParam = new JSONObject();
            JSONObject targeting = new JSONObject();
            // Null ages are left out of the body rather than sent as null.
            if (adSet.getTargeting().getAge_min() != null) {
                targeting.put("age_min", adSet.getTargeting().getAge_min());
            }

            if (adSet.getTargeting().getAge_max() != null) {
                targeting.put("age_max", adSet.getTargeting().getAge_max());
            }

            // Only the first gender is sent; a null or empty array leaves genders out.
            if (adSet.getTargeting().getGenders() != null && adSet.getTargeting().getGenders().length > 0) {
                JSONArray genderArray = new JSONArray();
                genderArray.put(adSet.getTargeting().getGenders()[0]);
                targeting.put("genders", genderArray);
            }

            // Interests are always sent, as an empty array when the fragment has none, and each
            // one becomes an object holding only its id.
            JSONArray interestArray = new JSONArray();
            for (InterestModel interestModel : fragment.interests) {
                JSONObject interest = new JSONObject();
                interest.put("id", interestModel.getId());
                interestArray.put(interest);
            }

            targeting.put("interests", interestArray);
            JSONObject geoLocations = new JSONObject();
            // Two selected countries with codes US and DE give geo_locations
            // {"countries":["US","DE"]}.
            JSONArray countryArray = new JSONArray();
            for (CountryModel country : fragment.countryFilter) {
                countryArray.put(country.getCountry_code());
            }

            geoLocations.put("countries", countryArray);
            targeting.put("geo_locations", geoLocations);
            bodyParam.put("targeting", targeting);

            FirebaseEventLogger logger = fragment.analytics;
            String id = adSet.getId();
            String name = adSet.getName();
            String adAccountId = fragment.adAccount.getId();
            String campaignId = fragment.campaign.getId();
            String campaignObjective = fragment.campaign.getObjective();
            String optimizationGoal = adSet.getOptimization_goal();
            String adSetStatus = adSet.getStatus();

            // This bundle carries the whole targeting JSON string, while the second bundle below
            // carries the ad set status in that place.
            Bundle bundle = logger.buildAdSetBundle(
                    id, name, adAccountId, campaignId, campaignObjective,
                    optimizationGoal, targeting.toString()
            );
            logger.analytics.logEvent("update_AdSet_button", bundle);

            AdsEventTracker facebookLogger = logger.facebookEvents;
            Bundle facebookBundle = facebookLogger.buildAdSetBundle(
                    id, name, adAccountId, campaignId, campaignObjective,
                    optimizationGoal, adSetStatus
            );
            facebookLogger.logger.logger.logEvent("update_AdSet_button", facebookBundle);

            // The request goes out only after both events are logged; a JSONException from any put
            // skips both the logging and the request and is only printed.
            fragment.dataSource.postAdSetUpdate(adSet.getId(), bodyParam, new AdSetUpdateResponse(fragment, adSet));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
