/*
 * Reacts to a failed save of a page search's remaining-search count by driving the owning
 * PageSearchFragment's views directly, returning the screen to its idle search state.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Fragments.PageSearchFragment;
import com.lanvalin.adboost.R;

/**
 * PageSearchFragment's side of a finished page search whose searches_left count is being saved
 * (SearchUpdateCallback): on success SearchUpdateCallback fills the fragment and hands the
 * search's counter range to listener; a failed save resets the search screen and shows a network
 * error, as a failed search does.
 */
public final class SearchesLeftHandler implements AdAccountFetcher.SearchesLeftCallback {
    /** Told the range of the counters the search used. */
    public interface RangeListener {
        void setRange(int min, int max);
    }

    public final PageSearchFragment fragment;
    public final RangeListener listener;

    public SearchesLeftHandler(PageSearchFragment fragment, RangeListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    /**
     * The steps match a failed search: the short error goes into the subtitle, and the shimmer
     * loader is stopped before it is hidden. Results give way to the search art, and the search
     * button becomes clickable again so the user can retry; the snackbar then shows the full
     * network error.
     */
    public final void onError(Exception e) {
        fragment.subtitle_tv.setText(fragment.getString(R.string.networkErrorShort));
        fragment.shimmer_loading.cancelAnimation();
        fragment.shimmer_loading.setVisibility(View.GONE);
        fragment.recycler_view.setVisibility(View.GONE);
        fragment.search_art.setVisibility(View.VISIBLE);
        fragment.search_button.setClickable(true);
        fragment.showSnackbar(fragment.getString(R.string.networkError));
    }
}
