/*
 * Receives the outcome of creating a split-test campaign and, once an ID arrives, builds one ad
 * set request per targeting layer from the form values held in public fields of the wrapped
 * SplitTestAdFragment, then submits each through the fragment's API client. The campaign ID is
 * written back into the fragment before any request is built, because every request reads it from
 * there. Each layer's AdSetCreationCallback receives the same ID lists, counter, status holders
 * and summary JSON array, so results from all layers collect in shared objects. Failures are
 * reported through the fragment's loading dialog or snackbar.
 */
package unnamed;

import com.lanvalin.adboost.Fragments.SplitTestAdFragment;
import com.lanvalin.adboost.Models.AdModel;
import com.lanvalin.adboost.Models.CountryModel;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.R;
import com.lanvalin.adboost.Utils.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no state besides the fragment, and reads every form value at the moment a callback
 * arrives, so the requests reflect the fragment's fields at that time.
 */
public class AdCampaignLauncher implements AdAccountFetcher.CampaignCreationListener
{
    /**
     * Supplies all inputs and takes all feedback: the form fields, the loading dialog, the API
     * client and the snackbar.
     */
    public final SplitTestAdFragment fragment;

    public AdCampaignLauncher(SplitTestAdFragment fragment)
    {
        super();

        this.fragment = fragment;
    }

    /** The split test's campaign was created (ConfirmDialogListener); its ad sets follow. */
    @Override
    public void onCampaignCreated(String campaignId)
    {
        onCampaignIdReceived(campaignId);
    }

    /** The campaign could not be created: the loading dialog shows why. */
    @Override
    public void onCreationFailed(String campaignId, String error)
    {
        fragment.loadingDialog.showError(error, 1, false);
    }

    /**
     * Builds a summary array whose first element is the shared age, gender and country targeting.
     * Then, for each layer, it assembles an ad set object with name, goal, budget, targeting,
     * campaign and promoted object, and sends it. A failure while building or sending one layer is
     * caught inside the loop, so the remaining layers are still submitted.
     */
    public void onCampaignIdReceived(String campaignID)
    {
        // Must come first: the ad set objects take campaign_id from this field, not from the
        // parameter.
        fragment.campaignIdFromFB = campaignID;
        final LoadingDialog loader = fragment.loadingDialog;
        // Single-element arrays act as mutable holders: the same instances go to every layer's
        // callback, so a value written through one holder is visible to all callbacks.
        final int[] countAddTestAd = {0};
        ArrayList<AdModel> listAds = fragment.adAdapter.getSelectedAds();

        ArrayList<String> listAdSetIds = new ArrayList<>();
        ArrayList<String> listAdIds = new ArrayList<>();
        final String[] campaignStatus = {""};
        final String[] adSetStatus = {""};
        // This is true for every budget choice except "Lifetime". It is independent of
        // fragment.cboOn, which decides the budget fields below.
        final boolean cbo = !fragment.budgetChosen.equals("Lifetime");

        // Summary passed to every callback: element 0 is the demographic targeting built below,
        // followed by one entry per layer keyed "fs" or "in" depending on noOverlap. If building
        // element 0 fails, it is simply absent.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            // Integer.valueOf makes the ages JSON numbers rather than strings.
            jsonObject.put("age_min", Integer.valueOf(fragment.ageMin));
            jsonObject.put("age_max", Integer.valueOf(fragment.ageMax));
            JSONArray genders = new JSONArray();
            // All maps to 0, Men to 1 and Women to 2; any other value leaves the genders array
            // empty.
            switch (fragment.genderSelected) {
                case "All":
                    genders.put(0);
                    break;
                case "Men":
                    genders.put(1);
                    break;
                case "Women":
                    genders.put(2);
                    break;
            }
            jsonObject.put("genders", genders);
            JSONObject jsonObject1 = new JSONObject();
            JSONArray countries = new JSONArray();
            for (CountryModel country : fragment.selectedCountries) {
                countries.put(country.getCountry_code());
            }
            jsonObject1.put("countries", countries);
            jsonObject.put("geo_locations", jsonObject1);
            jsonArray.put(jsonObject);
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        // One ad set per layer, in the order of fragment.layers.
        for (String layer : fragment.layers) {
            try {
                // Collects this layer's interests in the order of fragment.interests, matched by
                // exact string equality on getInLayer.
                ArrayList<InterestModel> listInterestsInLayer = new ArrayList<>();
                for (InterestModel interest : fragment.interests)
                {
                    if (interest.getInLayer().equals(layer))
                        listInterestsInLayer.add(interest);
                }
                JSONObject jsonObjectAdSet = new JSONObject();
                // Named after the layer's first interest: adSetName "Test" with first interest
                // "Yoga" gives "Test - Yoga". A layer with no interests throws
                // IndexOutOfBoundsException here, which the catch below turns into a snackbar, so
                // no ad set is sent for that layer.
                jsonObjectAdSet.put("name", fragment.adSetName + " - " + listInterestsInLayer.get(0).getName());
                jsonObjectAdSet.put("optimization_goal", fragment.optimizationSelected);
                jsonObjectAdSet.put("billing_event", "IMPRESSIONS");
                jsonObjectAdSet.put("status", fragment.statusSelected);
                int budgetNumberConverted = 0;
                JSONObject jsonTargeting = new JSONObject();
                // With cboOn false the budget is set on the ad set; with cboOn true no budget or
                // bid strategy is set here, and only a Lifetime choice adds the schedule.
                if (!fragment.cboOn) {
                    // The entered amount is multiplied by 100 and truncated to int, so "12.5"
                    // gives 1250. A non-numeric amount throws, and the catch below skips this
                    // layer.
                    budgetNumberConverted = (int) ((Float.parseFloat(fragment.budgetOption)) * 100);
                    if (fragment.budgetChosen.equals("Lifetime")) {
                        jsonObjectAdSet.put("lifetime_budget", budgetNumberConverted);
                        jsonObjectAdSet.put("bid_strategy", "LOWEST_COST_WITHOUT_CAP");
                        // The timezone string is appended directly to each date string, with no
                        // separator.
                        jsonObjectAdSet.put("start_time", fragment.startDate + fragment.timezone);
                        jsonObjectAdSet.put("end_time", fragment.endDate + fragment.timezone);
                    } else {
                        jsonObjectAdSet.put("daily_budget", budgetNumberConverted);
                        jsonObjectAdSet.put("bid_strategy", "LOWEST_COST_WITHOUT_CAP");
                    }
                } else {
                    if (fragment.budgetChosen.equals("Lifetime")) {
                        jsonObjectAdSet.put("start_time", fragment.startDate + fragment.timezone);
                        jsonObjectAdSet.put("end_time", fragment.endDate + fragment.timezone);
                    }
                }
                jsonTargeting.put("age_min", Integer.valueOf(fragment.ageMin));
                jsonTargeting.put("age_max", Integer.valueOf(fragment.ageMax));
                JSONArray genders = new JSONArray();
                switch (fragment.genderSelected) {
                    case "All":
                        genders.put(0);
                        break;
                    case "Men":
                        genders.put(1);
                        break;
                    case "Women":
                        genders.put(2);
                        break;
                }
                jsonTargeting.put("genders", genders);
                // In no-overlap mode the layer's interests go into flexible_spec, and every
                // interest of the earlier layers goes into exclusions, so the first layer gets an
                // empty exclusion list. Example: with layers A, B, C and current layer B, only A's
                // interests are excluded.
                if (fragment.noOverlap) {
                    JSONArray flexible_spec_array = new JSONArray();
                    JSONArray flexible_spec_interests = new JSONArray();
                    for (InterestModel interest : listInterestsInLayer) {
                        JSONObject jsonObjectInterest = new JSONObject();
                        jsonObjectInterest.put("id", interest.getId());
                        flexible_spec_interests.put(jsonObjectInterest);
                    }
                    JSONObject flexible_spec = new JSONObject();
                    flexible_spec.put("interests", flexible_spec_interests);
                    flexible_spec_array.put(flexible_spec);
                    jsonTargeting.put("flexible_spec", flexible_spec_array);

                    // Exclude the interests of all layers before the current one
                    ArrayList<String> listLayerFilter = new ArrayList<>(fragment.layers);
                    // Cuts the copy at the first occurrence of the current layer, removing that
                    // layer and every later one; a repeated layer name is cut at its first
                    // position.
                    listLayerFilter.subList(listLayerFilter.indexOf(layer), listLayerFilter.size()).clear();
                    ArrayList<InterestModel> listExclusionInterests = new ArrayList<>();
                    for (String s : listLayerFilter)
                    {
                        for (InterestModel i : fragment.interests)
                        {
                            if (i.getInLayer().equals(s))
                                listExclusionInterests.add(i);
                        }
                    }
                    JSONArray exclusion_array = new JSONArray();
                    for (InterestModel i : listExclusionInterests)
                    {
                        JSONObject jsonObjectExclusion = new JSONObject();
                        jsonObjectExclusion.put("id", i.getId());
                        exclusion_array.put(jsonObjectExclusion);
                    }
                    JSONObject exclusion = new JSONObject();
                    exclusion.put("interests", exclusion_array);
                    jsonTargeting.put("exclusions", exclusion);
                    JSONObject jsonObject1 = new JSONObject();
                    // The "fs" entry holds the same JSONArray instance as the flexible_spec
                    // interests.
                    jsonObject1.put("fs", flexible_spec_interests);
                    jsonArray.put(jsonObject1);
                } else {
                    // Without noOverlap the interests go directly under targeting, and no layer's
                    // interests are excluded from another.
                    JSONArray jsonArrayInterest = new JSONArray();
                    for (InterestModel interest : listInterestsInLayer) {
                        JSONObject jsonObjectInterest = new JSONObject();
                        jsonObjectInterest.put("id", interest.getId());
                        jsonArrayInterest.put(jsonObjectInterest);
                    }
                    jsonTargeting.put("interests", jsonArrayInterest);
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("in", jsonArrayInterest);
                    jsonArray.put(jsonObject1);

                }
                JSONObject jsonObject1 = new JSONObject();
                JSONArray countries = new JSONArray();
                for (CountryModel country : fragment.selectedCountries) {
                    countries.put(country.getCountry_code());
                }
                jsonObject1.put("countries", countries);
                jsonTargeting.put("geo_locations", jsonObject1);
                jsonObjectAdSet.put("targeting", jsonTargeting);
                jsonObjectAdSet.put("campaign_id", fragment.campaignIdFromFB);
                // Maps the objective to a case number; any objective not listed stays -1, and the
                // ad set is sent without a promoted_object.
                int checkObjective = -1;
                switch (fragment.objectiveSelected) {
                    case "CONVERSIONS":
                        checkObjective = 0;
                        break;
                    case "APP_INSTALLS":
                        checkObjective = 1;
                        break;
                    case "PAGE_LIKES":
                        checkObjective = 2;
                        break;
                    case "LEAD_GENERATION":
                        checkObjective = 3;
                        break;
                    case "REACH":
                        checkObjective = 4;
                        break;
                }
                switch (checkObjective) {
                    case 0:
                        JSONObject jsonObjectConversion = new JSONObject();
                        // Long.valueOf sends the ID as a JSON number rather than a string; the
                        // page IDs below are handled the same way.
                        jsonObjectConversion.put("pixel_id", Long.valueOf(fragment.pixelSelected));
                        jsonObjectConversion.put("custom_event_type", fragment.customEventSelected);
                        jsonObjectAdSet.put("promoted_object", jsonObjectConversion);
                        break;
                    case 1:
                        JSONObject jsonObjectInstall = new JSONObject();
                        jsonObjectInstall.put("application_id", Long.valueOf(fragment.selectedApp.getId()));
                        jsonObjectInstall.put("object_store_url", fragment.objectStoreSelected);
                        jsonObjectAdSet.put("promoted_object", jsonObjectInstall);
                        break;
                    case 2:
                    // Page likes and lead generation both promote the selected page.
                    case 3:
                        JSONObject jsonObjectPageLike = new JSONObject();
                        jsonObjectPageLike.put("page_id", Long.valueOf(fragment.pageSelected));
                        jsonObjectAdSet.put("promoted_object", jsonObjectPageLike);
                        break;
                    case 4:
                        JSONObject jsonObjectReach = new JSONObject();
                        jsonObjectReach.put("page_id", Long.valueOf(fragment.pageSelected));
                        jsonObjectAdSet.put("promoted_object", jsonObjectReach);
                        // Frequency capping is added only for the REACH objective, using the
                        // selected interval and maximum frequency.
                        if (fragment.frequencyCapEnabled) {
                            JSONArray frequencyArray = new JSONArray();
                            JSONObject jsonObjectFrequency = new JSONObject();
                            jsonObjectFrequency.put("event", "IMPRESSIONS");
                            jsonObjectFrequency.put("interval_days", fragment.intervalSelected);
                            jsonObjectFrequency.put("max_frequency", fragment.frequencySelected);
                            frequencyArray.put(jsonObjectFrequency);
                            jsonObjectAdSet.put("frequency_control_specs", frequencyArray);
                        }
                        break;
                }
                // Each call gets a new callback, but the same shared lists, holders, summary array
                // and loader.
                fragment.apiClient.createAdSet(fragment.adAccount, jsonObjectAdSet, new AdSetCreationCallback(fragment, listAdSetIds, listAds, listInterestsInLayer, countAddTestAd, listAdIds, cbo, jsonArray, loader, adSetStatus, campaignStatus));
            } catch (Exception ex) {
                ex.printStackTrace();
                fragment.showSnackbar(fragment.getString(R.string.something_went_wrong_short));
            }
        }
    }

}
