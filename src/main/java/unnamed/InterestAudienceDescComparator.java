/*
 * Shared comparator ordering interests by audience upper bound, largest first, by passing the
 * second interest's value to Integer.compare before the first's.
 */
package unnamed;

import com.lanvalin.adboost.Models.InterestModel;

import java.util.Comparator;

/** FilterActivity's sort of interests by audience size, largest first. */
public final class InterestAudienceDescComparator implements Comparator<InterestModel> {
    public static final InterestAudienceDescComparator INSTANCE = new InterestAudienceDescComparator();

    @Override
    public final int compare(InterestModel interestModel, InterestModel interestModel2) {
        return Integer.compare(interestModel2.getAudience_size_upper_bound(), interestModel.getAudience_size_upper_bound());
    }
}
