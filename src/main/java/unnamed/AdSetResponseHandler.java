/*
 * Callback for the creation request, built with the name, budget and budget type the user entered.
 * onSuccess receives the new ad set's id and stores it together with the fragment's current
 * campaign fields. It then hands off to zipAdAccount. onError first tries to read a Graph error
 * code from the response body, then always reports the failure on the fragment's loading dialog.
 * The constructor values are read only on success.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Fragments.NewCampaignNAdSetFragment;

import org.json.JSONObject;

import java.util.stream.IntStream;

/**
 * NewCampaignNAdSetFragment's creation of the ad set in the campaign just made. On success the new
 * ad set is kept as the session's values and the ad account is zipped (zipAdAccount takes over the
 * loading dialog); a failure shows "AdSet Creation Failed" with the message, and the please-wait
 * screen when the Graph error code is one of UserSessionManager.requestCodes.
 */
public final class AdSetResponseHandler implements AdAccountFetcher.ApiCallback {
    public final NewCampaignNAdSetFragment fragment;
    public final String adSetName;
    public final String budget;
    public final boolean isDailyBudget;

    public AdSetResponseHandler(NewCampaignNAdSetFragment fragment, String adSetName, String budget, boolean isDailyBudget) {
        this.fragment = fragment;
        this.adSetName = adSetName;
        this.budget = budget;
        this.isDailyBudget = isDailyBudget;
    }

    @Override
    public void onSuccess(String id) {
        // The id returned by the API becomes the session's ad set id. The name, budget and daily
        // flag come from this handler; every other value is read from the fragment at the moment
        // of success.
        UserSessionManager.setSessionValues(fragment.adAccountId,
                adSetName,
                id,
                fragment.objective,
                fragment.optimizationGoal,
                fragment.status,
                fragment.campaignName,
                fragment.usesCampaignBudget,
                budget,
                isDailyBudget);
        UserSessionManager.zipAdAccount(fragment.adAccountId, fragment.loadingDialog, null, true);
    }

    @Override
    public void onError(VolleyError error, String errorMsg) {
        try {
            if (error.networkResponse != null) {
                // The body is decoded with the charset taken from the response headers, then
                // parsed as JSON. A body that is not JSON throws, and the catch below swallows it.
                JSONObject jsonError = new JSONObject(new String(error.networkResponse.data, MiscUtils.parseCharset(error.networkResponse.headers)));
                JSONObject fbError = jsonError.optJSONObject("error");
                // A missing code skips the check. A non-numeric code throws from getInt and is
                // swallowed. Otherwise EqualsIntPredicate compares each listed request code with
                // it.
                if (fbError != null && fbError.has("code")
                        && IntStream.of(UserSessionManager.requestCodes).anyMatch(new EqualsIntPredicate(fbError.getInt("code")))) {
                    UserSessionManager.showPleaseWait(AddToAdSetActivity.getInstance());
                }
            }
        } catch (Exception ignored) {
        }
        // This line runs after the try, whatever the parse found. The error dialog therefore
        // appears even when the please-wait screen was also opened.
        fragment.loadingDialog.showError(AppUiHelpers.concatStrings("AdSet Creation Failed: ", errorMsg), 1, false);
    }
}
