/*
 * Removal predicate for the page likes range. It reads the range from FilterActivity each time it
 * tests, so a range changed after the predicate was made still applies.
 */
package unnamed;

import com.lanvalin.adboost.Activities.FilterActivity;
import com.lanvalin.adboost.Models.PagePlusInterestModel;

import java.util.function.Predicate;

/**
 * True for a page whose likes (fan count) lie outside FilterActivity's chosen
 * pageLikesMin..pageLikesMax, so removeIf drops it. Both ends are inclusive.
 */
public final class PageLikesRangeFilter implements Predicate {
    public final FilterActivity activity;

    public PageLikesRangeFilter(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean test(Object obj) {
        long likes = ((PagePlusInterestModel) obj).getFan_count();
        // With min 100 and max 1000, pages with 100 or 1000 likes stay, while pages with 99 or
        // 1001 likes are dropped.
        return likes < this.activity.pageLikesMin || likes > this.activity.pageLikesMax;
    }
}
