/*
 * Turns the three outcomes of loading an ad account's campaigns into states of the
 * CampaignFragment screen. Success stores the list on the fragment and in UserSessionManager,
 * swaps the shimmer for the list and hands over to showCampaigns. The empty and error outcomes
 * share showNotFound, and the error outcome also shows a refresh snackbar.
 */
package unnamed;

import android.view.View;

import com.android.volley.VolleyError;
import com.lanvalin.adboost.Fragments.CampaignFragment;
import com.lanvalin.adboost.Models.CampaignModel;
import com.lanvalin.adboost.R;

import java.util.ArrayList;

/**
 * CampaignFragment's load of the ad account's campaigns: the list is shown (showCampaigns starts
 * the postponed transition once laid out), or the not-found art when there are none or the request
 * failed (then with the refresh snackbar).
 */
public final class CampaignsFetchCallback implements AdAccountFetcher.CampaignLoadListener {
    public final CampaignFragment fragment;

    public CampaignsFetchCallback(CampaignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCampaignsLoaded(ArrayList<CampaignModel> campaigns) {
        fragment.campaigns = campaigns;
        // The copy-ad screen opened after a create or update lists the ads of these campaigns.
        UserSessionManager.campaignModels = campaigns;
        // The shimmer is stopped as well as hidden; the same steps repeat in showNotFound.
        fragment.shimmer_loading.cancelAnimation();
        fragment.shimmer_loading.setVisibility(View.GONE);
        fragment.recycler_view.setVisibility(View.VISIBLE);
        fragment.search_not_found_art.setVisibility(View.GONE);
        fragment.showCampaigns(campaigns);
    }

    @Override
    public final void onCampaignsEmpty() {
        showNotFound();
    }

    @Override
    public final void onCampaignsError(VolleyError error) {
        showNotFound();
        fragment.showSnackbar(fragment.getString(R.string.networkErrorRefresh));
    }

    private void showNotFound() {
        fragment.shimmer_loading.cancelAnimation();
        fragment.shimmer_loading.setVisibility(View.GONE);
        fragment.recycler_view.setVisibility(View.GONE);
        fragment.search_not_found_art.setVisibility(View.VISIBLE);
        // Without data showCampaigns never runs, so the postponed enter transition must be started
        // here or the screen stays held back.
        fragment.startPostponedEnterTransition();
    }
}
