/*
 * Applies the three outcomes of the ad lookup straight to the fragment's public fields and views.
 * Every path dismisses the progress dialog first, so the fragment must have created that dialog
 * before the request starts.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;

import com.android.volley.VolleyError;
import com.lanvalin.adboost.Fragments.AnalyticsFragment;
import com.lanvalin.adboost.Models.AdModel;
import com.lanvalin.adboost.R;

import java.util.ArrayList;

/**
 * AnalyticsFragment's lookup of the chosen ad account: its ads fill the ad spinner, behind the
 * "select an ad" prompt (so ads stays one position behind adNames), and the spinner's frame shows.
 * No ads or a failed request leave the frame hidden and say so in a snackbar. The progress dialog
 * closes in every case.
 */
public final class AdAccountCallback {
    public final AnalyticsFragment fragment;

    public AdAccountCallback(AnalyticsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * adNames is cleared and refilled in place because the new ArrayAdapter is built over that
     * same list. The prompt sits at index 0, so spinner position n maps to ads.get(n - 1). For
     * example, position 1 is the first ad and position 0 selects nothing.
     */
    public final void onAdsLoaded(ArrayList<AdModel> ads) {
        fragment.progressDialog.dismiss();
        fragment.ads = ads;
        fragment.adNames.clear();
        fragment.adNames.add(fragment.getString(R.string.selectAd));
        for (AdModel ad : ads) {
            fragment.adNames.add(ad.getName());
        }
        ArrayAdapter<String> adAdapter = new ArrayAdapter<>(fragment.requireActivity().getBaseContext(), R.layout.spinner_item, fragment.adNames);
        adAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fragment.ad_dropdown.setAdapter(adAdapter);
        fragment.ad_dropdown_frame.setVisibility(View.VISIBLE);
    }

    public final void onAdsEmpty() {
        fragment.progressDialog.dismiss();
        // Hiding the frame on both failure paths means ads and adNames from an earlier account can
        // no longer be picked.
        fragment.ad_dropdown_frame.setVisibility(View.GONE);
        fragment.showSnackbar(fragment.getString(R.string.no_ads_available));
    }

    public final void onAdsError(VolleyError error) {
        fragment.progressDialog.dismiss();
        fragment.ad_dropdown_frame.setVisibility(View.GONE);
        fragment.showSnackbar(fragment.getString(R.string.networkErrorRefresh));
    }
}
