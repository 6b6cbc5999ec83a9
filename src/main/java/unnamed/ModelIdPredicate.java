/*
 * Matches ad accounts by id against one fixed account.
 */
package unnamed;

import com.lanvalin.adboost.Models.AdAccountModel;

import java.util.function.Predicate;

/** True for an ad account with the same id as the given one. */
public final class ModelIdPredicate implements Predicate {
    public final AdAccountModel model;

    public ModelIdPredicate(AdAccountModel model) {
        this.model = model;
    }

    @Override
    public final boolean test(Object obj) {
        // Each element is cast, so a non-AdAccountModel throws ClassCastException, and the
        // element's id must not be null.
        return ((AdAccountModel) obj).getId().equals(this.model.getId());
    }
}
