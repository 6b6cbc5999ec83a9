/*
 * Listener for AdSetFragment's ad set fetch. All three outcomes end with
 * startPostponedEnterTransition, so the screen's enter transition waits until the result is drawn.
 * The create button becomes clickable after a load or an empty result, but not after an error.
 */
package unnamed;

import android.view.View;

import com.android.volley.VolleyError;
import com.lanvalin.adboost.Fragments.AdSetFragment;
import com.lanvalin.adboost.Models.AdSetModel;
import com.lanvalin.adboost.R;

import java.util.ArrayList;

/**
 * AdSetFragment's load of the campaign's ad sets: the list is shown, or the not-found art when
 * there are none or the request failed (then with the refresh snackbar). Either way the loading
 * animation stops and the postponed enter transition starts.
 */
public final class AdSetsLoadedCallback implements AdAccountFetcher.AdLoadListener {
    public final AdSetFragment fragment;

    public AdSetsLoadedCallback(AdSetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdSetsLoaded(ArrayList<AdSetModel> adSets) {
        // The list is stored on the fragment and also handed to setAdSets for display.
        fragment.adSets = adSets;
        stopLoading();
        fragment.recycler_view.setVisibility(View.VISIBLE);
        fragment.search_not_found_art.setVisibility(View.GONE);
        fragment.setAdSets(adSets);
        // The create button is made clickable only after the fetch has answered, with data or with
        // none.
        fragment.create_ad_set_button.setClickable(true);
        fragment.startPostponedEnterTransition();
    }

    @Override
    public final void onNoAdSets() {
        showNotFound();
        fragment.create_ad_set_button.setClickable(true);
        fragment.startPostponedEnterTransition();
    }

    @Override
    public final void onError(VolleyError error) {
        // On error the create button's clickability is left as it was, unlike the other two
        // outcomes.
        showNotFound();
        fragment.showSnackbar(fragment.getString(R.string.networkErrorRefresh));
        fragment.startPostponedEnterTransition();
    }

    /**
     * Shared by all outcomes: it stops and hides the shimmer placeholder.
     */
    private void stopLoading() {
        fragment.shimmer_loading.cancelAnimation();
        fragment.shimmer_loading.setVisibility(View.GONE);
    }

    private void showNotFound() {
        stopLoading();
        fragment.recycler_view.setVisibility(View.GONE);
        fragment.search_not_found_art.setVisibility(View.VISIBLE);
    }
}
