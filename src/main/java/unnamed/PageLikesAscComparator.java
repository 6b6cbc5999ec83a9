/*
 * Orders pages by fan count from fewest to most, for sorting the filtered page list; one shared
 * stateless INSTANCE serves every sort.
 */
package unnamed;

import com.lanvalin.adboost.Models.PagePlusInterestModel;

import java.util.Comparator;

/** Sorts FilterActivity's pages by page likes (fan count), ascending. */
public final class PageLikesAscComparator implements Comparator {
    public static final PageLikesAscComparator INSTANCE = new PageLikesAscComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        PagePlusInterestModel page = (PagePlusInterestModel) obj;
        PagePlusInterestModel page2 = (PagePlusInterestModel) obj2;
        // Long.compare cannot overflow as a subtraction could; 100 against 2500 gives a negative
        // result, so the 100-like page comes first.
        return Long.compare(page.getFan_count(), page2.getFan_count());
    }
}
