/*
 * Handles the Graph API reply to creating an ad set for NewAdSetFragment. On success it stores the
 * new ad set's id and the fragment's choices through setSessionValues, then zips the ad account.
 * On failure it inspects the Graph error body and then shows the error in the fragment's loading
 * dialog.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Fragments.NewAdSetFragment;

import org.json.JSONObject;

import java.util.stream.IntStream;

/**
 * NewAdSetFragment's creation of an ad set in an existing campaign. On success the new ad set is
 * kept as the session's values and the ad account is zipped (zipAdAccount takes over the loading
 * dialog); a failure shows "AdSet Creation Failed" with the message, and the please-wait screen
 * when the Graph error code is one of UserSessionManager.requestCodes (as in LayeringFragment).
 */
public final class AdSetCreationCallback2 implements AdAccountFetcher.ApiCallback {
    public final NewAdSetFragment fragment;
    public final String adSetName;
    public final String budget;
    public final String budgetType;

    public AdSetCreationCallback2(NewAdSetFragment fragment, String adSetName, String budget, String budgetType) {
        this.fragment = fragment;
        this.adSetName = adSetName;
        this.budget = budget;
        this.budgetType = budgetType;
    }

    @Override
    public void onSuccess(String id) {
        // The last argument is true for any budget type other than Lifetime, so a Daily budget and
        // a null type both give true.
        UserSessionManager.setSessionValues(fragment.adAccount,
                adSetName,
                id,
                fragment.objective,
                fragment.optimizationGoal,
                fragment.status,
                fragment.campaign.getName(),
                fragment.useCampaignBudget,
                budget,
                !"Lifetime".equals(budgetType));
        UserSessionManager.zipAdAccount(fragment.adAccount, fragment.loadingDialog, null, true);
    }

    @Override
    public void onError(VolleyError error, String errorMsg) {
        // Any failure while reading the body, such as a reply that is not JSON, is swallowed, so
        // the error dialog below is still shown.
        try {
            if (error.networkResponse != null) {
                // The body is decoded with the charset named in the response headers before it is
                // parsed, and Graph's error details sit in an object under the error key.
                JSONObject jsonError = new JSONObject(new String(error.networkResponse.data, MiscUtils.parseCharset(error.networkResponse.headers)));
                JSONObject fbError = jsonError.optJSONObject("error");
                // anyMatch stops at the first request code equal to the error's code; a reply with
                // no code, or with a code not in the list, shows only the dialog.
                if (fbError != null && fbError.has("code")
                        && IntStream.of(UserSessionManager.requestCodes).anyMatch(new EqualsIntPredicate(fbError.getInt("code")))) {
                    UserSessionManager.showPleaseWait(AddToAdSetActivity.getInstance());
                }
            }
        } catch (Exception ignored) {
        }
        // The dialog always shows the message passed in with the error, whatever the body
        // contained.
        fragment.loadingDialog.showError(AppUiHelpers.concatStrings("AdSet Creation Failed: ", errorMsg), 1, false);
    }
}
