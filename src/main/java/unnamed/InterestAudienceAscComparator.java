/*
 * Shared comparator ordering interests by the upper bound of their audience size. Integer.compare
 * avoids the overflow that subtracting extreme values could cause.
 */
package unnamed;

import com.lanvalin.adboost.Models.InterestModel;

import java.util.Comparator;

/** FilterActivity's sort of interests by audience size, smallest first. */
public final class InterestAudienceAscComparator implements Comparator<InterestModel> {
    public static final InterestAudienceAscComparator INSTANCE = new InterestAudienceAscComparator();

    @Override
    public final int compare(InterestModel interestModel, InterestModel interestModel2) {
        return Integer.compare(interestModel.getAudience_size_upper_bound(), interestModel2.getAudience_size_upper_bound());
    }
}
