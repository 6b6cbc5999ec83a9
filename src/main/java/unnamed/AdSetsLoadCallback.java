/*
 * This listener is given to the ad set fetch only after CopyAdsFragment has its campaigns, because
 * matching reads fragment.campaigns. For each ads response, its nested listeners share one result
 * list and one answer counter. Every creative callback, whether success, error or empty, ends in
 * collect. collect adds the ad when both its campaign and ad set were found, and finishes the
 * screen when the count reaches the number of ads. fragment.ads is set only when at least one ad
 * was listed.
 */
package unnamed;

import android.view.View;

import com.android.volley.VolleyError;
import com.lanvalin.adboost.Fragments.CopyAdsFragment;
import com.lanvalin.adboost.Models.AdModel;
import com.lanvalin.adboost.Models.AdSetModel;
import com.lanvalin.adboost.Models.CampaignModel;
import com.lanvalin.adboost.R;

import java.util.ArrayList;

/**
 * CopyAdsFragment's load chain after the campaigns: the ad account's ad sets are stored, then its
 * ads are fetched, then each ad's creative (thumbnail and call to action). An ad is listed when its
 * campaign and ad set were found; their names are copied onto it. The list is shown once the last
 * creative answered; nothing listed, no ad sets, no ads or a failed request show the not-found art
 * (a failure also the refresh snackbar). The same steps as SplitTestAdListener, without the
 * objective filter of the split test.
 */
public final class AdSetsLoadCallback implements AdAccountFetcher.AdLoadListener {
    public final CopyAdsFragment fragment;

    public AdSetsLoadCallback(CopyAdsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdSetsLoaded(ArrayList<AdSetModel> adSets) {
        // The ad sets are stored before the ads request, because each ad's ad set is looked up in
        // this field when the ads arrive.
        fragment.adSets = adSets;
        fragment.adRepository.fetchAds(Session.getToken(), fragment.adAccount.getId(), new AdAccountFetcher.AdsListener() {
            @Override
            public void onAdsEmpty() {
                showNotFound();
            }

            @Override
            public void onAdsLoaded(ArrayList<AdModel> rows) {
                // One list per ads response, filled by the creative callbacks as they answer.
                ArrayList<AdModel> list = new ArrayList<>();
                // A one-element array, so the anonymous callbacks can increment it. It counts
                // answers, not listed ads.
                int[] answered = {0};
                for (AdModel adModel : rows) {
                    // Both lookups run before the creative request and are captured by the
                    // callbacks, so the matches found now are the ones applied later. No match
                    // gives null, and the ad is left out.
                    CampaignModel campaign = fragment.campaigns.stream()
                            .filter(new CampaignMatchPredicate(adModel)).findFirst().orElse(null);
                    AdSetModel adSet = fragment.adSets.stream()
                            .filter(new AdSetMatchPredicate(adModel)).findFirst().orElse(null);
                    // One creative request is made per ad. Answers may come in any order, so the
                    // list follows answer order, not row order.
                    fragment.adRepository.fetchCreativeDetails(Session.getToken(), adModel.getCreative().getId(),
                            new AdAccountFetcher.CreativeListener() {
                                @Override
                                public void onCreativeLoaded(String imageUrl, String callToActionType) {
                                    adModel.setThumbnail_url(imageUrl);
                                    adModel.setCall_to_action_type(callToActionType);
                                    // The pre-increment passes this answer's number. For example,
                                    // with 4 ads the fourth answer passes 4 and finishes the
                                    // screen.
                                    collect(adModel, campaign, adSet, list, rows.size(), ++answered[0]);
                                }

                                @Override
                                public void onCreativeError(VolleyError error) {
                                    // A failed creative still counts as an answer, with no
                                    // thumbnail or call to action, so one bad creative does not
                                    // hold back the list.
                                    adModel.setThumbnail_url(null);
                                    adModel.setCall_to_action_type(null);
                                    collect(adModel, campaign, adSet, list, rows.size(), ++answered[0]);
                                }

                                @Override
                                public void onCreativeEmpty() {
                                    // An empty creative is treated like a failed one: its fields
                                    // are cleared and it is counted.
                                    adModel.setThumbnail_url(null);
                                    adModel.setCall_to_action_type(null);
                                    collect(adModel, campaign, adSet, list, rows.size(), ++answered[0]);
                                }
                            });
                }
            }

            @Override
            public void onAdsError(VolleyError error) {
                // A failed ads request is handled like a failed ad set request: not-found art plus
                // the refresh snackbar.
                onError(error);
            }
        });
    }

    @Override
    public final void onNoAdSets() {
        showNotFound();
    }

    @Override
    public final void onError(VolleyError error) {
        showNotFound();
        fragment.showSnackbar(fragment.getString(R.string.networkErrorRefresh));
    }

    private void collect(AdModel adModel, CampaignModel campaign, AdSetModel adSet, ArrayList<AdModel> list, int total, int answered) {
        // Names are copied only onto ads whose campaign and ad set both matched. Other ads are
        // counted but not listed.
        if (campaign != null && adSet != null) {
            adModel.setCampaign_name(campaign.getName());
            adModel.setAd_set_name(adSet.getName());
            list.add(adModel);
        }
        // Only the answer whose number equals the ad count shows the result. Earlier answers only
        // add to the list.
        if (answered == total) {
            if (!list.isEmpty()) {
                fragment.ads = list;
                fragment.shimmer_loading.cancelAnimation();
                fragment.shimmer_loading.setVisibility(View.GONE);
                fragment.recycler_view.setVisibility(View.VISIBLE);
                fragment.showAds(list);
            } else {
                showNotFound();
            }
        }
    }

    /**
     * Stops the loader, hides the list and shows the not-found art. fragment.ads is left as it
     * was.
     */
    private void showNotFound() {
        fragment.shimmer_loading.cancelAnimation();
        fragment.shimmer_loading.setVisibility(View.GONE);
        fragment.recycler_view.setVisibility(View.GONE);
        fragment.search_not_found_art.setVisibility(View.VISIBLE);
    }
}
