/*
 * Matches filter items whose path is the screen's NA placeholder text, so a caller can pick those
 * items out of a collection.
 */
package unnamed;

import com.lanvalin.adboost.Activities.FilterActivity;
import com.lanvalin.adboost.Models.TTCModel;
import com.lanvalin.adboost.R;

import java.util.function.Predicate;

/** True for a filter item whose value is the screen's localized NA text. */
public final class NotApplicableItemPredicate implements Predicate {
    public final FilterActivity activity;

    public NotApplicableItemPredicate(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean test(Object obj) {
        // The NA text is read from resources on every test, so it follows the current locale. A
        // non-TTCModel argument fails the cast, and a null path throws.
        return ((TTCModel) obj).getPath().equals(this.activity.getString(R.string.NA));
    }
}
