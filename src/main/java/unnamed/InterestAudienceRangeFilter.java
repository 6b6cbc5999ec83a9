/*
 * Predicate that reads FilterActivity's audience bounds on every test, so it follows later changes
 * to them.
 */
package unnamed;

import com.lanvalin.adboost.Activities.FilterActivity;
import com.lanvalin.adboost.Models.InterestModel;

import java.util.function.Predicate;

/**
 * Matches the interests whose audience lies outside the range chosen in FilterActivity
 * (interestAudienceMin..interestAudienceMax), so removeIf keeps only those inside it.
 */
public final class InterestAudienceRangeFilter implements Predicate<InterestModel> {
    public final FilterActivity activity;

    public InterestAudienceRangeFilter(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean test(InterestModel interestModel) {
        int audience = interestModel.getAudience_size_upper_bound();
        // Both bounds are inclusive. With a range of 1000..5000, audiences of 1000 and 5000 are
        // kept, while 999 and 5001 match and are removed.
        return audience < this.activity.interestAudienceMin || audience > this.activity.interestAudienceMax;
    }
}
