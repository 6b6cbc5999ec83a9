/*
 * Drives the liked-pages screen from the fetch results, writing straight into LikedPagesActivity's
 * public views and fields. Every outcome starts with stopLoading, which ends the shimmer and sets
 * the subtitle. Loaded pages get a new adapter and a visible list, while the four empty or failed
 * outcomes all go through showNotFound to hide the list and show the not-found art. Only onError
 * and handleError add a snackbar, with different messages.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.lanvalin.adboost.Activities.LikedPagesActivity;
import com.lanvalin.adboost.Adapters.LikedPageAdapter;
import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.R;

import java.util.ArrayList;

/**
 * LikedPagesActivity's side of the liked-pages fetch (through PageLikeHandler): the pages fill the
 * list, with a selection count like the list details screen; no pages (after the click it cost is
 * saved, or not), a failed request or an unreadable answer end on the not-found art, the last two
 * with a snackbar.
 */
public final class ErrorHandler implements VolleyErrorCallback, ClicksResultListener {
    public final LikedPagesActivity activity;

    public ErrorHandler(LikedPagesActivity activity) {
        this.activity = activity;
    }

    public final void onPagesLoaded(ArrayList<PagePlusInterestModel> pages) {
        stopLoading();
        // The activity keeps the same list the adapter shows; a later load replaces both.
        activity.pageList = pages;
        // The first selection shows the action button, count changes show and update the count
        // badge, and clearing the selection hides both.
        activity.likedPageAdapter = new LikedPageAdapter(activity, pages, new SuggestionCountListener() {
            @Override
            public void onItemSelected() {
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
        });
        activity.recycler_view.setAdapter(activity.likedPageAdapter);
        activity.recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        activity.search_not_found_art.setVisibility(View.GONE);
        activity.recycler_view.setVisibility(View.VISIBLE);
    }

    /** No liked pages; the click it cost was saved. */
    @Override
    public final void onSuccess() {
        showNotFound();
    }

    /** No liked pages; saving the click it cost failed (already logged). */
    @Override
    public final void onFailure(Exception error) {
        showNotFound();
    }

    @Override
    public final void onError(VolleyError error) {
        showNotFound();
        activity.showSnackbar(activity.getString(R.string.networkErrorRefresh));
    }

    /**
     * Same end state as onError, only with the generic something-went-wrong message.
     */
    public final void handleError(Exception e) {
        showNotFound();
        activity.showSnackbar(activity.getString(R.string.something_went_wrong_short));
    }

    private void stopLoading() {
        activity.shimmer_loading.cancelAnimation();
        activity.shimmer_loading.setVisibility(View.GONE);
        if (activity.clickedModel != null) {
            // Set only when a page was clicked: for a clicked page named Cats the subtitle reads
            // For Cats, otherwise it keeps its earlier text.
            activity.subtitle_tv.setText("For " + activity.clickedModel.getName());
        }
    }

    private void showNotFound() {
        stopLoading();
        activity.recycler_view.setVisibility(View.GONE);
        activity.search_not_found_art.setVisibility(View.VISIBLE);
    }
}
