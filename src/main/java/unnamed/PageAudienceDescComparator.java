/*
 * Orders pages from largest to smallest audience upper bound, through a single shared instance.
 */
package unnamed;

import com.lanvalin.adboost.Models.PagePlusInterestModel;

import java.util.Comparator;

/** Sorts FilterActivity's pages by audience size (upper bound), descending. */
public final class PageAudienceDescComparator implements Comparator {
    public static final PageAudienceDescComparator INSTANCE = new PageAudienceDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        PagePlusInterestModel page = (PagePlusInterestModel) obj;
        PagePlusInterestModel page2 = (PagePlusInterestModel) obj2;
        // The arguments are swapped relative to the ascending comparator; for example, 2000
        // against 1000 gives a negative result, so 2000 comes first.
        return Long.compare(page2.getAudience_size_upper_bound(), page.getAudience_size_upper_bound());
    }
}
