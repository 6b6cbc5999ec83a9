/*
 * Handles the countries chosen in CountryDialog for a LayeringFragment. It stores them on the
 * fragment, shows a loading dialog and posts an ad set update whose body holds only the targeting
 * the fragment builds. On success the fragment's ad account, ad set, campaign and budget state is
 * saved to the session, and zipAdAccount continues with the same dialog. On failure the dialog
 * shows the error code. All state is read from and written to the fragment's fields.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lanvalin.adboost.Fragments.LayeringFragment;
import com.lanvalin.adboost.Utils.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Countries chosen in CountryDialog when layers are added to an existing ad set (LayeringFragment
 * reached in mode 3, which brings no countries): they become the fragment's selectedCountries, the
 * layered targeting is built from them and the ad set (buildAdSetTargeting) and the ad set is
 * updated with it.
 */
public final class LayeringCountryListener implements CountryCallback {
    public final LayeringFragment fragment;

    public LayeringCountryListener(LayeringFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCountriesSelected(ArrayList selectedCountries) {
        // Stored first because buildAdSetTargeting, called below, builds the targeting from the
        // fragment's selected countries.
        fragment.selectedCountries = selectedCountries;
        // Mode 3 lays the interests out in the chosen existing ad set: its targeting is replaced
        // by the layered one (ages and gender kept from the ad set), as just add updates it.
        fragment.loadingDialog = new LoadingDialog(fragment.activity, 3, true);
        fragment.loadingDialog.show();
        try {
            JSONObject body = new JSONObject();
            // The body has a single "targeting" key; if building it throws JSONException, the
            // trace is only printed and no update is posted.
            body.put("targeting", fragment.buildAdSetTargeting());
            fragment.networkClient.postAdSetUpdate(fragment.adSet.getId(), body, new AdAccountFetcher.UpdateAdSetCallback() {
                @Override
                public void onSuccess() {
                    // Boolean.TRUE.equals makes a null cboEnabled count as false.
                    UserSessionManager.setSessionValues(fragment.adAccount, fragment.adSet.getName(), fragment.adSet.getId(),
                            fragment.campaign.getObjective(), fragment.adSet.getOptimization_goal(), fragment.adSet.getStatus(),
                            fragment.campaign.getName(), Boolean.TRUE.equals(fragment.cboEnabled), fragment.budgetAmount, fragment.isDailyBudget);
                    UserSessionManager.zipAdAccount(fragment.adAccount, fragment.loadingDialog, null, true);
                }

                @Override
                public void onError(VolleyError error, String errorCode) {
                    fragment.loadingDialog.showError(AppUiHelpers.concatStrings("AdSet Update Failed: ", errorCode), 1, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
