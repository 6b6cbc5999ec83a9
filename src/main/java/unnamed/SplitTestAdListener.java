/*
 * Loads a split-test ad list in three stages and shows the result in SplitTestAdFragment. Ad sets
 * arrive in onAdSetsLoaded and are stored on the fragment. Then all ads of the account are
 * fetched, and then the creative details for each ad. Every creative callback fills in the ad's
 * thumbnail and call-to-action type. It keeps the ad only if its campaign's objective and its ad
 * set's optimization goal equal the fragment's selections. It also bumps a counter shared by the
 * whole batch, and whichever response arrives last shows either the list or the not-found art.
 * Empty and failed stages show the not-found state. Failures also read the JSON error body to
 * choose between a please-wait screen and a refresh snackbar.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;
import android.view.View;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.android.volley.VolleyError;
import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Fragments.SplitTestAdFragment;
import com.lanvalin.adboost.Models.AdModel;
import com.lanvalin.adboost.Models.AdSetModel;
import com.lanvalin.adboost.Models.CampaignModel;
import com.lanvalin.adboost.R;

import java.util.ArrayList;
import java.util.stream.IntStream;

import org.json.JSONObject;
import com.google.android.material.transition.MaterialSharedAxis;

public class SplitTestAdListener implements AdAccountsRepository.AdLoadListener {
    /**
     * The fragment whose views and fields every callback reads and writes. The ad lookups read its
     * campaigns, adSets, objectiveSelected and optimizationSelected.
     */
    public final SplitTestAdFragment fragment;

    public SplitTestAdListener(SplitTestAdFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * No ad sets: shows the not-found state: stops the shimmer, animates it out on main_layout, hides the list
     * and shows the not-found art. Every empty and failure path below repeats this sequence.
     */
    @Override
    public void onNoAdSets() {
        fragment.shimmer_loading.cancelAnimation();
        // The transition is begun on main_layout before the list and art visibility change, so
        // those changes animate along with the shimmer leaving.
        Transition transition = AppUiHelpers.setVisibilityAndCreate(fragment.shimmer_loading, View.GONE, MaterialSharedAxis.X, true);
        TransitionManager.beginDelayedTransition(fragment.main_layout, transition);
        fragment.recycler_view.setVisibility(View.GONE);
        fragment.search_not_found_art.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdSetsLoaded(ArrayList<AdSetModel> adSets) {
        // Stored before the ad fetch because the AdSetMatchPredicate lookup for each ad searches
        // fragment.adSets.
        fragment.adSets = adSets;

        // Second stage fetches the ads of the account using the current session token. The
        // anonymous adapter handles the empty, loaded and error outcomes.
        fragment.apiClient.fetchAds(Session.getToken(), fragment.adAccount.getId(), new AdAccountsRepository.AdLoadAdapter() {

            @Override
            public void onAdsEmpty() {
                fragment.shimmer_loading.cancelAnimation();
                Transition transition = AppUiHelpers.setVisibilityAndCreate(fragment.shimmer_loading, View.GONE, MaterialSharedAxis.X, true);
                TransitionManager.beginDelayedTransition(fragment.main_layout, transition);
                fragment.recycler_view.setVisibility(View.GONE);
                fragment.search_not_found_art.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdsLoaded(ArrayList<AdModel> rows) {
                // Collects only the ads that pass the objective and optimization filter. The list
                // and the one-element counter array are effectively final, so the anonymous
                // callbacks can capture and change them.
                ArrayList<AdModel> list = new ArrayList<>();
                // Counts creative responses received so far, whatever order they arrive in.
                int[] responses = {0};
                // Each ad starts its own creative request, so rows.size() responses are counted.
                // For example, with 3 rows, whichever callback comes third sees the counter reach
                // 3 and renders, whatever the order.
                for (AdModel adModel : rows) {
                    // Takes the first campaign that CampaignMatchPredicate accepts for this ad, or
                    // null if none does. It is looked up once before the request and captured by
                    // all three callbacks.
                    CampaignModel campaign = fragment.campaigns
                            .stream()
                            .filter(new CampaignMatchPredicate(adModel))
                            .findFirst()
                            .orElse(null);
                    // Same lookup against the ad sets stored in onAdSetsLoaded, giving null when
                    // no ad set matches.
                    AdSetModel adSet = fragment.adSets
                            .stream()
                            .filter(new AdSetMatchPredicate(adModel))
                            .findFirst()
                            .orElse(null);

                    // The creative is requested by the ad's creative id. Each of the three
                    // callbacks below counts one response toward rows.size().
                    fragment.apiClient.fetchCreativeDetails(Session.getToken(),
                            adModel.getCreative().getId(), new AdAccountsRepository.AdDetailListener() {
                                @Override
                                public void onCreativeLoaded(String imageUrl, String callToActionType) {
                                    // The creative fields are stored on the model before
                                    // filtering, so they are set even on ads that are left out of
                                    // the list.
                                    adModel.setThumbnail_url(imageUrl);
                                    adModel.setCall_to_action_type(callToActionType);

                                    // An ad is kept only when both lookups found something, its
                                    // campaign objective equals objectiveSelected and its ad set's
                                    // optimization goal equals optimizationSelected. For example,
                                    // if the objective matches but the goal differs, the ad is
                                    // dropped but still counted.
                                    if (campaign != null & adSet != null
                                            && campaign.getObjective().equals(fragment.objectiveSelected)
                                            && adSet.getOptimization_goal().equals(fragment.optimizationSelected)) {

                                        // The campaign and ad set names are copied onto the model
                                        // from the matched records.
                                        adModel.setCampaign_name(campaign.getName());
                                        adModel.setAd_set_name(adSet.getName());
                                        list.add(adModel);
                                    }

                                    // Only the callback for the last response to arrive renders
                                    // the result, once every ad has been handled.
                                    if (++responses[0] == rows.size()) {
                                        if (!list.isEmpty()) {
                                            // The filtered list is stored in fragment.ads and
                                            // passed to showAdList. The shimmer is then hidden
                                            // without a transition and the list is shown.
                                            fragment.showAdList(fragment.ads = list);
                                            fragment.shimmer_loading.cancelAnimation();
                                            fragment.shimmer_loading.setVisibility(View.GONE);
                                            fragment.recycler_view.setVisibility(View.VISIBLE);
                                        }else {
                                            // No ad passed the filter, so the animated not-found
                                            // state is shown instead.
                                            fragment.shimmer_loading.cancelAnimation();
                                            Transition transition = AppUiHelpers.setVisibilityAndCreate(fragment.shimmer_loading, View.GONE, MaterialSharedAxis.X, true);
                                            TransitionManager.beginDelayedTransition(fragment.main_layout, transition);
                                            fragment.recycler_view.setVisibility(View.GONE);
                                            fragment.search_not_found_art.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                                @Override
                                public void onCreativeError(VolleyError error) {
                                    // A creative error does not drop the ad. It is still filtered
                                    // and counted, just with a null thumbnail and a null
                                    // call-to-action type.
                                    adModel.setThumbnail_url(null);
                                    adModel.setCall_to_action_type(null);

                                    if (campaign != null & adSet != null
                                            && campaign.getObjective().equals(fragment.objectiveSelected)
                                            && adSet.getOptimization_goal().equals(fragment.optimizationSelected)) {

                                        adModel.setCampaign_name(campaign.getName());
                                        adModel.setAd_set_name(adSet.getName());
                                        list.add(adModel);
                                    }

                                    // Same completion check as in onCreativeLoaded, so an error
                                    // response can be the last one and then does the rendering.
                                    if (++responses[0] == rows.size()) {
                                        if (!list.isEmpty()) {
                                            fragment.showAdList(fragment.ads = list);
                                            fragment.shimmer_loading.cancelAnimation();
                                            fragment.shimmer_loading.setVisibility(View.GONE);
                                            fragment.recycler_view.setVisibility(View.VISIBLE);
                                        }else {
                                            fragment.shimmer_loading.cancelAnimation();
                                            Transition transition = AppUiHelpers.setVisibilityAndCreate(fragment.shimmer_loading, View.GONE, MaterialSharedAxis.X, true);
                                            TransitionManager.beginDelayedTransition(fragment.main_layout, transition);
                                            fragment.recycler_view.setVisibility(View.GONE);
                                            fragment.search_not_found_art.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                                @Override
                                public void onCreativeEmpty() {
                                    // An empty creative is treated like an error: null creative
                                    // fields, then the same filter and count.
                                    adModel.setThumbnail_url(null);
                                    adModel.setCall_to_action_type(null);

                                    if (campaign != null & adSet != null
                                            && campaign.getObjective().equals(fragment.objectiveSelected)
                                            && adSet.getOptimization_goal().equals(fragment.optimizationSelected)) {

                                        adModel.setCampaign_name(campaign.getName());
                                        adModel.setAd_set_name(adSet.getName());
                                        list.add(adModel);
                                    }

                                    // Whichever callback type arrives last renders, so all three
                                    // branches must keep this block identical.
                                    if (++responses[0] == rows.size()) {
                                        if (!list.isEmpty()) {
                                            fragment.showAdList(fragment.ads = list);
                                            fragment.shimmer_loading.cancelAnimation();
                                            fragment.shimmer_loading.setVisibility(View.GONE);
                                            fragment.recycler_view.setVisibility(View.VISIBLE);
                                        }else {
                                            fragment.shimmer_loading.cancelAnimation();
                                            Transition transition = AppUiHelpers.setVisibilityAndCreate(fragment.shimmer_loading, View.GONE, MaterialSharedAxis.X, true);
                                            TransitionManager.beginDelayedTransition(fragment.main_layout, transition);
                                            fragment.recycler_view.setVisibility(View.GONE);
                                            fragment.search_not_found_art.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            });
                }
            }

            @Override
            public void onAdsError(VolleyError error) {
                // The not-found state is shown first, before the error body is looked at.
                fragment.shimmer_loading.cancelAnimation();
                Transition transition = AppUiHelpers.setVisibilityAndCreate(fragment.shimmer_loading, View.GONE, MaterialSharedAxis.X, true);
                TransitionManager.beginDelayedTransition(fragment.main_layout, transition);
                fragment.recycler_view.setVisibility(View.GONE);
                fragment.search_not_found_art.setVisibility(View.VISIBLE);

                // All of the body parsing sits inside try, so a body that is not JSON or a field
                // of the wrong type ends in the generic refresh snackbar.
                try {
                    // Without a network response there is no body to read, so the snackbar is
                    // shown directly.
                    if (error.networkResponse != null){
                        // The raw response bytes are decoded using the charset named in the
                        // response headers.
                        String body = new String(error.networkResponse.data, HttpHeaderParser.parseCharset(error.networkResponse.headers));
                        JSONObject jsonMsg = new JSONObject(body);
                        // optJSONObject gives null when "error" is missing or is not an object,
                        // and that case falls through to the snackbar.
                        if (jsonMsg.optJSONObject("error") != null) {
                            // check if it contains the errors object
                            JSONObject errors = jsonMsg.getJSONObject("error");
                            if (errors.has("code")) {
                                int code = errors.getInt("code");
                                // Only codes listed in UserSessionManager.requestCodes get the
                                // subcode check. IntEqualsPredicate3 is built from this code and
                                // applied to each listed code.
                                if (IntStream.of(UserSessionManager.requestCodes).anyMatch(new IntEqualsPredicate3(code))) {
                                    if (errors.has("error_subcode")) {
                                        // Only this subcode opens the please-wait screen on the
                                        // AddToAdSetActivity instance. Any other subcode, or no
                                        // subcode, shows the snackbar.
                                        if (errors.getInt("error_subcode") == 2446079) {
                                            UserSessionManager.showPleaseWait(AddToAdSetActivity.getInstance());
                                        }else {
                                            fragment.showSnackbar(fragment.getString(R.string.networkErrorRefresh));
                                        }
                                    }else {
                                        fragment.showSnackbar(fragment.getString(R.string.networkErrorRefresh));
                                    }
                                }else {
                                    fragment.showSnackbar(fragment.getString(R.string.networkErrorRefresh));
                                }
                            }else {
                                fragment.showSnackbar(fragment.getString(R.string.networkErrorRefresh));
                            }
                        } else {
                            fragment.showSnackbar(fragment.getString(R.string.networkErrorRefresh));
                        }
                    } else {
                        fragment.showSnackbar(fragment.getString(R.string.networkErrorRefresh));
                    }
                }catch (Exception exception) {
                    // Any exception thrown while parsing ends up here and shows the same refresh
                    // message.
                    fragment.showSnackbar(fragment.getString(R.string.networkErrorRefresh));
                }
            }
        });
    }

    /**
     * Handles errors the same way as onAdsError but uses EqualsIntPredicate for the code check.
     * In this case the ad fetch never starts.
     */
    @Override
    public void onError(VolleyError error) {
        // Reached when loading the ad sets fails, so fragment.adSets is left unchanged.
        fragment.shimmer_loading.cancelAnimation();
        Transition transition = AppUiHelpers.setVisibilityAndCreate(fragment.shimmer_loading, View.GONE, MaterialSharedAxis.X, true);
        TransitionManager.beginDelayedTransition(fragment.main_layout, transition);
        fragment.recycler_view.setVisibility(View.GONE);
        fragment.search_not_found_art.setVisibility(View.VISIBLE);

        try {
            // The same parse chain as onAdsError: a listed code with the matching subcode shows
            // please-wait, and every other case shows the snackbar.
            if (error.networkResponse != null){
                String body = new String(error.networkResponse.data, HttpHeaderParser.parseCharset(error.networkResponse.headers));
                JSONObject jsonMsg = new JSONObject(body);
                if (jsonMsg.optJSONObject("error") != null) {
                    // check if it contains the errors object
                    JSONObject errors = jsonMsg.getJSONObject("error");
                    if (errors.has("code")) {
                        int code = errors.getInt("code");
                        if (IntStream.of(UserSessionManager.requestCodes).anyMatch(new EqualsIntPredicate(code))) {
                            if (errors.has("error_subcode")) {
                                if (errors.getInt("error_subcode") == 2446079) {
                                    UserSessionManager.showPleaseWait(AddToAdSetActivity.getInstance());
                                }else {
                                    fragment.showSnackbar(fragment.getString(R.string.networkErrorRefresh));
                                }
                            }else {
                                fragment.showSnackbar(fragment.getString(R.string.networkErrorRefresh));
                            }
                        }else {
                            fragment.showSnackbar(fragment.getString(R.string.networkErrorRefresh));
                        }
                    }else {
                        fragment.showSnackbar(fragment.getString(R.string.networkErrorRefresh));
                    }
                } else {
                    fragment.showSnackbar(fragment.getString(R.string.networkErrorRefresh));
                }
            } else {
                fragment.showSnackbar(fragment.getString(R.string.networkErrorRefresh));
            }
        }catch (Exception exception) {
            fragment.showSnackbar(fragment.getString(R.string.networkErrorRefresh));
        }

    }
}
