/*
 * Predicate matching each filter item whose path equals the held value exactly and
 * case-sensitively. A null path throws.
 */
package unnamed;

import com.lanvalin.adboost.Models.TTCModel;

import java.util.function.Predicate;

/** Matches the filter item holding the given value. */
public final class ItemValuePredicate implements Predicate<TTCModel> {
    public final String value;

    public ItemValuePredicate(String value) {
        this.value = value;
    }

    @Override
    public final boolean test(TTCModel item) {
        return item.getPath().equals(this.value);
    }
}
