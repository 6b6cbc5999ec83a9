/*
 * Removal predicate for one unchecked targeting-path filter item: every page whose rebuilt path
 * matches the item's path is dropped, so one predicate is made for each unchecked item.
 */
package unnamed;

import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.Models.TTCModel;

import java.util.function.Predicate;

/**
 * True for a page whose targeting path is the value of the given (unselected) filter item, so removeIf
 * drops it. The value is built the way FilterSetupRunnable built the item's path.
 */
public final class PageTargetingFilter implements Predicate {
    public final TTCModel item;

    public PageTargetingFilter(TTCModel item) {
        this.item = item;
    }

    @Override
    public final boolean test(Object obj) {
        PagePlusInterestModel page = (PagePlusInterestModel) obj;
        // The page's path and name are joined with UserSessionManager.joinValues, the same join
        // that made the item's path; String.equals makes the match exact and case-sensitive.
        return UserSessionManager.joinValues(page.getPath(), page.getName()).equals(this.item.getPath());
    }
}
