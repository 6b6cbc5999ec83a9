/*
 * Orders pages from smallest to largest audience upper bound, through a single shared instance.
 */
package unnamed;

import com.lanvalin.adboost.Models.PagePlusInterestModel;

import java.util.Comparator;

/** Sorts FilterActivity's pages by audience size (upper bound), ascending. */
public final class PageAudienceAscComparator implements Comparator {
    public static final PageAudienceAscComparator INSTANCE = new PageAudienceAscComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        PagePlusInterestModel page = (PagePlusInterestModel) obj;
        PagePlusInterestModel page2 = (PagePlusInterestModel) obj2;
        // Long.compare on the widened values avoids overflow from subtraction; for example, 1000
        // against 2000 gives a negative result, so 1000 comes first.
        return Long.compare(page.getAudience_size_upper_bound(), page2.getAudience_size_upper_bound());
    }
}
