/*
 * Predicate holding one topic item. It matches each interest whose topic, passed through
 * UserSessionManager.orNa, equals the item's path.
 */
package unnamed;

import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.TTCModel;

import java.util.function.Predicate;

/** Matches the interests of an unselected topic item (topic, or NA). */
public final class InterestTopicFilter implements Predicate<InterestModel> {
    public final TTCModel item;

    public InterestTopicFilter(TTCModel item) {
        this.item = item;
    }

    @Override
    public final boolean test(InterestModel interestModel) {
        // An interest without a topic is matched under the NA item.
        return UserSessionManager.orNa(interestModel.getTopic()).equals(this.item.getPath());
    }
}
