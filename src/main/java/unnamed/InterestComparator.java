/*
 * Shared comparator using the natural order of the interests' getInLayer values.
 */
package unnamed;

import com.lanvalin.adboost.Models.InterestModel;

import java.util.Comparator;

/**
 * Orders SplitTestAdFragment's interests by the ad set (layer) they were placed in, so the interests
 * of one ad set follow each other; within an ad set the earlier order stays (List.sort is stable).
 */
public final class InterestComparator implements Comparator<InterestModel> {
    public static final InterestComparator COMPARATOR = new InterestComparator();

    @Override
    public final int compare(InterestModel first, InterestModel second) {
        // A null layer on the first interest throws a NullPointerException, so every interest
        // needs a layer before sorting.
        return first.getInLayer().compareTo(second.getInLayer());
    }
}
