/*
 * Predicate holding one targeting item. It matches each interest whose path and name, combined by
 * UserSessionManager.joinValues, equal the item's path.
 */
package unnamed;

import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.TTCModel;

import java.util.function.Predicate;

/** Matches the interests of an unselected targeting item (path joined with name). */
public final class InterestTargetingFilter implements Predicate<InterestModel> {
    public final TTCModel item;

    public InterestTargetingFilter(TTCModel item) {
        this.item = item;
    }

    @Override
    public final boolean test(InterestModel interestModel) {
        // Path and name must match together, so two interests with the same name under different
        // paths belong to different items.
        return UserSessionManager.joinValues(interestModel.getPath(), interestModel.getName()).equals(this.item.getPath());
    }
}
