/*
 * Ends the list-detail loading state. The screen's list is refreshed from the current user's
 * lists, its interests are parsed from JSON and cleared of any selection, and then either the
 * empty art or a recycler with a ListDetailAdapter is shown. The adapter's two callbacks tie the
 * selection to countTv and the floating button, and turn row taps into activity launches with a
 * shared-element transition. It reads and writes the activity's listModel, interests and adapter
 * fields and touches views, so it must run on the main thread after those views exist.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanvalin.adboost.Activities.ListDetailActivity;
import com.lanvalin.adboost.Activities.SuggestionActivity;
import com.lanvalin.adboost.Activities.WebViewActivity;
import com.lanvalin.adboost.Adapters.ListDetailAdapter;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.ListModel;
import com.lanvalin.adboost.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Posted by ListDetailActivity.showLoadingState one second after the loading animation starts:
 * stops the animation and shows the interests of the list as the user's lists hold it (its JSON
 * "interests" field) in a ListDetailAdapter, or the empty-list art when it has none. The adapter
 * reports the selection count to countTv and the floating button, and its suggestion and Google
 * buttons open the suggestions (marked as coming from list details) and a Google search.
 */
public final class ShimmerHideRunnable implements Runnable {
    public final ListDetailActivity activity;

    public ShimmerHideRunnable(ListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.shimmer_loading.cancelAnimation();
        activity.shimmer_loading.setVisibility(View.GONE);
        // The list as stored in the user's lists, which a move or a delete has changed since the
        // screen got its own copy.
        for (ListModel list : UserSessionManager.currentUser.getLists()) {
            // Lists are matched by id. With duplicate ids the last match wins, and with no match
            // the screen keeps its own copy.
            if (list.getId().equals(activity.listModel.getId())) {
                activity.listModel = list;
            }
        }
        String json = activity.listModel.getInterests();
        ArrayList<InterestModel> interests = new ArrayList<>();
        // A null or empty JSON string gives an empty list instead of a parse error.
        if (json != null && !json.isEmpty()) {
            interests.addAll(Arrays.asList(new JsonParser().create().fromJson(json, InterestModel[].class)));
        }
        // Any selected flag saved in the JSON is dropped, so every row starts unselected.
        for (InterestModel interest : interests) {
            interest.setSelected(false);
        }
        activity.interests = interests;
        // With no interests the method returns before the buttons are shown or an adapter is
        // built, so activity.adapter keeps whatever it held before.
        if (interests.isEmpty()) {
            activity.recycler_view.setVisibility(View.GONE);
            activity.list_not_found_art.setVisibility(View.VISIBLE);
            return;
        }
        activity.list_not_found_art.setVisibility(View.GONE);
        activity.button_layout.setVisibility(View.VISIBLE);
        activity.button_layout2.setVisibility(View.VISIBLE);
        activity.adapter = new ListDetailAdapter(activity, interests, new SuggestionCountListener() {
            @Override
            public void onItemSelected() {
                // Only the floating button is shown here; countTv is shown and filled by
                // onSelectionCountChanged.
                activity.floatingActionButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSelectionCleared() {
                activity.countTv.setVisibility(View.GONE);
                activity.floatingActionButton.setVisibility(View.GONE);
            }

            @Override
            public void onSelectionCountChanged(int count) {
                activity.countTv.setVisibility(View.VISIBLE);
                activity.countTv.setText(String.valueOf(count));
            }
        }, new InterestImageLoader() {
            @Override
            public void onSuggestionClick(InterestModel interest, ImageView view) {
                Intent intent = new Intent(activity, SuggestionActivity.class);
                intent.putExtra(activity.getString(R.string.itemClickedModel), interest);
                // The interest goes under the key held in R.string.itemClickedModel, and
                // isViaListDetails marks SuggestionActivity as opened from this screen.
                intent.putExtra("isViaListDetails", true);
                startWithTransition(intent, view);
            }

            @Override
            public void onGoogleButtonClick(InterestModel interest, ImageView view) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("isViaSplitTest", false);
                intent.putExtra("isForStripePayment", false);
                // The interest name is percent-encoded by Uri.encode, so "red shoes" gives the
                // query red%20shoes.
                intent.putExtra(activity.getString(R.string.web_view_url), "https://www.google.com/search?q=" + Uri.encode(interest.getName()));
                startWithTransition(intent, view);
            }
        });
        // The LinearLayoutManager is vertical by default. Both it and the adapter are set before
        // the recycler is made visible.
        activity.recycler_view.setAdapter(activity.adapter);
        activity.recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        activity.recycler_view.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the intent with a scene transition from the tapped image, using the name in
     * R.string.transition_container for the shared element.
     */
    private void startWithTransition(Intent intent, View view) {
        activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, view,
                activity.getString(R.string.transition_container)).toBundle());
    }
}
