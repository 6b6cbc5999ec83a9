/*
 * Page-search callback that passes updated counters to the fragment's updatePageSearchCounters;
 * whether the day count is reset or added to is fixed at construction by newDay.
 */
package unnamed;

import com.lanvalin.adboost.Fragments.PageSearchFragment;
import com.lanvalin.adboost.Models.UserModel;

/**
 * Records the Graph API calls a page search used (PageSearchFragment.checkSearchRateLimit).
 * The search ran inside the current hour window: the hour time stays and this search's calls are
 * added to the hour count.
 * With newDay (the day window had passed as well) the day time becomes now and the day count is
 * this search's calls; otherwise they are added to the day count. now is the search's start time
 * in the fragment's "yyyy-MM-dd_HH:mm" format.
 */
public final class SameHourSearchCallback implements PageSearchFragment.SearchCallback {
    public final PageSearchFragment fragment;
    public final boolean newDay;
    public final UserModel userModel;
    public final String now;

    public SameHourSearchCallback(PageSearchFragment fragment, UserModel userModel, boolean newDay, String now) {
        this.fragment = fragment;
        this.newDay = newDay;
        this.userModel = userModel;
        this.now = now;
    }

    @Override
    public final void onSearchCounted(int pageCount, int hourCallCount) {
        // Both branches pass null as the second argument and the stored hour count plus
        // hourCallCount. Example: hour count 3, day count 10, search used 2: with newDay it passes
        // hour 5, time now, day 2; otherwise hour 5, time null, day 12.
        if (newDay) {
            fragment.updatePageSearchCounters(userModel, null, userModel.getHour_page_call_count() + hourCallCount, now, hourCallCount);
        } else {
            fragment.updatePageSearchCounters(userModel, null, userModel.getHour_page_call_count() + hourCallCount, null,
                    userModel.getDay_page_search_call_count() + hourCallCount);
        }
    }
}
