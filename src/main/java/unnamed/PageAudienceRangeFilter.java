/*
 * Decides which pages to drop by the audience range stored in FilterActivity. The range is read at
 * each test, so it reflects the latest release of the bar.
 */
package unnamed;

import com.lanvalin.adboost.Activities.FilterActivity;
import com.lanvalin.adboost.Models.PagePlusInterestModel;

import java.util.function.Predicate;

/**
 * True for a page whose audience size (upper bound) lies outside FilterActivity's chosen
 * pageAudienceMin..pageAudienceMax, so removeIf drops it. Both ends are inclusive.
 */
public final class PageAudienceRangeFilter implements Predicate {
    public final FilterActivity activity;

    public PageAudienceRangeFilter(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean test(Object obj) {
        int audience = ((PagePlusInterestModel) obj).getAudience_size_upper_bound();
        // For example, with a range of 1000 to 5000, pages at 1000 and 5000 are kept, while 999
        // and 5001 are dropped.
        return audience < this.activity.pageAudienceMin || audience > this.activity.pageAudienceMax;
    }
}
