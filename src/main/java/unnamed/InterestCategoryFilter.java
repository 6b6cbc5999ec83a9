/*
 * Predicate holding one category item. It matches each interest whose disambiguation category,
 * passed through UserSessionManager.orNa, equals the item's path.
 */
package unnamed;

import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.TTCModel;

import java.util.function.Predicate;

/** Matches the interests of an unselected category item (disambiguation category, or NA). */
public final class InterestCategoryFilter implements Predicate<InterestModel> {
    public final TTCModel item;

    public InterestCategoryFilter(TTCModel item) {
        this.item = item;
    }

    @Override
    public final boolean test(InterestModel interestModel) {
        // An interest without a category is matched under the NA item.
        return UserSessionManager.orNa(interestModel.getDisambiguation_category()).equals(this.item.getPath());
    }
}
