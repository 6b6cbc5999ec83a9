/*
 * Matches pages against one filter item by category, so a caller can drop pages whose category the
 * user unchecked.
 */
package unnamed;

import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.Models.TTCModel;

import java.util.function.Predicate;

/**
 * True for a page whose category is the value of the given (unselected) filter item, so removeIf
 * drops it. The value is built the way FilterSetupRunnable built the item's path.
 */
public final class PageCategoryFilter implements Predicate {
    public final TTCModel item;

    public PageCategoryFilter(TTCModel item) {
        this.item = item;
    }

    @Override
    public final boolean test(Object obj) {
        PagePlusInterestModel page = (PagePlusInterestModel) obj;
        // An exact, case-sensitive match of the page's category, passed through
        // UserSessionManager.orNa, against the item's path.
        return UserSessionManager.orNa(page.getDisambiguation_category()).equals(this.item.getPath());
    }
}
