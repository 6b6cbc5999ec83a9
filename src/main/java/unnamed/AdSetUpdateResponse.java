/*
 * Callback for the update of one existing ad set. It holds the screen and the ad set being
 * changed. On success the session takes the ad set's own name, id, optimization goal and status,
 * plus the campaign's objective and name; campaign budget use is false and the budget is null.
 * onError tries to read a Graph error code from the response body, then always reports the
 * failure.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lanvalin.adboost.Fragments.AdSetFragment;
import com.lanvalin.adboost.Models.AdSetModel;

import org.json.JSONObject;

import java.util.stream.IntStream;

/**
 * The outcome of AdSetFragment's update of an existing ad set with the chosen interests and
 * countries (AdSetUpdateCallback). On success the ad account is zipped (zipAdAccount takes over
 * the loading dialog, as after a creation); a failure shows "AdSet Update Failed" with the
 * message, and the please-wait screen when the Graph error code is one of
 * UserSessionManager.requestCodes.
 */
public final class AdSetUpdateResponse implements AdAccountFetcher.UpdateAdSetCallback {
    public final AdSetFragment fragment;
    public final AdSetModel adSet;

    public AdSetUpdateResponse(AdSetFragment fragment, AdSetModel adSet) {
        this.fragment = fragment;
        this.adSet = adSet;
    }

    @Override
    public void onSuccess() {
        // The values the success dialog's copy-ad button hands to CopyAdsFragment.
        UserSessionManager.setSessionValues(fragment.adAccount, adSet.getName(), adSet.getId(), fragment.campaign.getObjective(),
                adSet.getOptimization_goal(), adSet.getStatus(), fragment.campaign.getName(), false, null, true);
        // This runs after the session values are set, so the success flow that zipAdAccount drives
        // sees this ad set.
        UserSessionManager.zipAdAccount(fragment.adAccount, fragment.loadingDialog, null, true);
    }

    @Override
    public void onError(VolleyError error, String errorCode) {
        try {
            // error itself is checked for null here, so a callback without an error object still
            // reaches the dialog below.
            if (error != null && error.networkResponse != null) {
                JSONObject jsonError = new JSONObject(new String(error.networkResponse.data, MiscUtils.parseCharset(error.networkResponse.headers)));
                JSONObject fbError = jsonError.optJSONObject("error");
                // A missing code skips the check. A non-numeric code throws from getInt and is
                // swallowed by the catch.
                if (fbError != null && fbError.has("code")
                        && IntStream.of(UserSessionManager.requestCodes).anyMatch(new EqualsIntPredicate(fbError.getInt("code")))) {
                    // The please-wait screen opens on the activity hosting the fragment.
                    UserSessionManager.showPleaseWait(fragment.getActivity());
                }
            }
        } catch (Exception ignored) {
        }
        // errorCode is the callback's second argument. It is shown as the message text after the
        // prefix, whether or not the parse succeeded.
        fragment.loadingDialog.showError(AppUiHelpers.concatStrings("AdSet Update Failed: ", errorCode), 1, false);
    }
}
