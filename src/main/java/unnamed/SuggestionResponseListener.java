/*
 * Reads the suggestion response and either fills SuggestionActivity with the results or charges
 * one click and reports no results. Any exception inside the try, a missing "data" array included,
 * goes to callback.onError. The click change is saved remotely first and copied to the local user
 * only when the save succeeds. callback.onNoResults runs without waiting for it.
 */
package unnamed;

import com.android.volley.Response;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanvalin.adboost.Activities.SuggestionActivity;
import com.lanvalin.adboost.Adapters.SuggestionAdapter;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Response of SuggestionActivity's adinterestsuggestion search. Suggestions found are shown on the
 * screen in a SuggestionAdapter whose selection count goes to SuggestionViewController. An empty
 * "data" array costs the user one click, which is saved (as PageLikesResponseListener does for
 * liked pages), and goes to callback.onNoResults. A response that can't be read goes to
 * callback.onError.
 */
public final class SuggestionResponseListener implements Response.Listener {
    public final AdAccountFetcher fetcher;
    public final String locale;
    public final AdAccountSaver adAccountSaver;
    public final AdAccountFetcher.SearchCallback callback;

    public SuggestionResponseListener(AdAccountFetcher fetcher, String locale, AdAccountSaver adAccountSaver, AdAccountFetcher.SearchCallback callback) {
        this.fetcher = fetcher;
        this.locale = locale;
        this.adAccountSaver = adAccountSaver;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast is outside the try, so a response that is not a JSONObject throws here instead
        // of reaching callback.onError.
        JSONObject jsonObject = (JSONObject) response;
        try {
            Log.e("Fb Sugg-onResponse", jsonObject.toString());
            // getJSONArray throws when "data" is missing; the catch turns that into
            // callback.onError.
            JSONArray data = jsonObject.getJSONArray("data");
            if (data.length() > 0) {
                InterestModel[] models = new JsonParser().create().fromJson(data.toString(), InterestModel[].class);
                ArrayList<InterestModel> suggestions = new ArrayList<>(Arrays.asList(models));
                // Every parsed row starts unselected, so the adapter's selection count starts at
                // 0.
                for (InterestModel model : suggestions) {
                    model.setSelected(false);
                }
                // The screen comes from SuggestionActivity.getInstance(), not from this listener;
                // it must still be alive when the response arrives.
                showSuggestions(SuggestionActivity.getInstance(), suggestions);
                return;
            }
            Log.e("Fb Sugg", "No Suggestions Found");
            // A null current user throws here and ends in callback.onError, with no click charged.
            UserModel userModel = UserSessionManager.currentUser;
            // Example: clicks_left 5 saves 4. The local user keeps 5 until the save succeeds.
            int clicksLeft = userModel.getClicks_left() - 1;
            adAccountSaver.updateField("clicks_left", clicksLeft, new AdAccountSaver.FirestoreSingleListener() {
                @Override
                public void onFailure(Exception e) {
                    Log.e("Fb Sugg", "clicks_left not saved", e);
                }

                @Override
                public void onSuccess() {
                    // Only a successful save changes the local count, so local and stored counts
                    // never differ by a save that failed.
                    userModel.setClicks_left(clicksLeft);
                }
            });
            // Runs right away, before the save completes, so the screen may still read the old
            // clicks_left.
            callback.onNoResults();
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }

    /** Fills the screen with the suggestions, in place of the loading animation. */
    private void showSuggestions(SuggestionActivity activity, ArrayList<InterestModel> suggestions) {
        // The screen keeps the same list object the adapter shows, so both see the same rows and
        // selection flags.
        activity.interests = suggestions;
        activity.shimmer_loading.cancelAnimation();
        activity.shimmer_loading.setVisibility(View.GONE);
        activity.search_not_found_art.setVisibility(View.GONE);
        // E.g. 12 results give "12 " followed by the subtitle text.
        activity.subtitle_tv.setText(suggestions.size() + " " + activity.getString(R.string.interest_found_subtitle));
        activity.copy_add_to_list_layout.setVisibility(View.VISIBLE);
        // SuggestionViewController gets the screen, and through it the adapter's selection count
        // reaches the screen.
        activity.mSuggestionAdapter = new SuggestionAdapter(activity, suggestions, activity.mLanguageGt,
                activity.mGtSupport, new SuggestionViewController(activity));
        activity.recycler_view.setAdapter(activity.mSuggestionAdapter);
        activity.recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        activity.recycler_view.setVisibility(View.VISIBLE);
    }
}
