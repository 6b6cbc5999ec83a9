/*
 * Orders pages by fan count from most to fewest, the reverse of the ascending comparator; one
 * shared stateless INSTANCE serves every sort.
 */
package unnamed;

import com.lanvalin.adboost.Models.PagePlusInterestModel;

import java.util.Comparator;

/** Sorts FilterActivity's pages by page likes (fan count), descending. */
public final class PageLikesDescComparator implements Comparator {
    public static final PageLikesDescComparator INSTANCE = new PageLikesDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        PagePlusInterestModel page = (PagePlusInterestModel) obj;
        PagePlusInterestModel page2 = (PagePlusInterestModel) obj2;
        // The arguments are swapped against Long.compare's usual order, so 2500 against 100 gives
        // a negative result and the 2500-like page comes first.
        return Long.compare(page2.getFan_count(), page.getFan_count());
    }
}
