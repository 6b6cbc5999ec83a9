/*
 * Stateless test shared through INSTANCE; each item is cast to TTCModel, so any other type throws
 * ClassCastException.
 */
package unnamed;

import com.lanvalin.adboost.Models.TTCModel;

import java.util.function.Predicate;

/** True for a filter item that is not selected. */
public final class UnselectedItemPredicate implements Predicate {
    public static final UnselectedItemPredicate INSTANCE = new UnselectedItemPredicate();

    @Override
    public final boolean test(Object obj) {
        return !((TTCModel) obj).getSelected();
    }
}
