/*
 * Writes the page search counters when a search's call count arrives. newDay decides whether the
 * day count is reset or added to.
 */
package unnamed;

import com.lanvalin.adboost.Fragments.PageSearchFragment;
import com.lanvalin.adboost.Models.UserModel;

/**
 * Records the Graph API calls a page search used (PageSearchFragment.checkSearchRateLimit).
 * The hour window had passed, so a new one starts now: the hour time becomes now and the hour count
 * is this search's calls.
 * With newDay (the day window had passed as well) the day time becomes now and the day count is
 * this search's calls; otherwise they are added to the day count. now is the search's start time
 * in the fragment's "yyyy-MM-dd_HH:mm" format.
 */
public final class NewHourSearchCallback implements PageSearchFragment.SearchCallback {
    public final PageSearchFragment fragment;
    public final boolean newDay;
    public final UserModel userModel;
    public final String now;

    public NewHourSearchCallback(PageSearchFragment fragment, boolean newDay, UserModel userModel, String now) {
        this.fragment = fragment;
        this.newDay = newDay;
        this.userModel = userModel;
        this.now = now;
    }

    @Override
    public final void onSearchCounted(int pageCount, int hourCallCount) {
        if (newDay) {
            // now fills both time arguments; e.g. 5 calls store 5 as both the hour and the day
            // count.
            fragment.updatePageSearchCounters(userModel, now, hourCallCount, now, hourCallCount);
        } else {
            // null is passed as the day time. E.g. 5 calls with a day count of 12 store 17 as the
            // day count and 5 as the hour count.
            fragment.updatePageSearchCounters(userModel, now, hourCallCount, null,
                    userModel.getDay_page_search_call_count() + hourCallCount);
        }
    }
}
