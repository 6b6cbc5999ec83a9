/*
 * Filters interest models down to those whose layer string equals the layer given at construction.
 */
package unnamed;

import com.lanvalin.adboost.Models.InterestModel;

import java.util.function.Predicate;

public final class InterestLayerPredicate implements Predicate {
    public final String layer;

    public InterestLayerPredicate(String layer) {
        this.layer = layer;
    }

    @Override
    public final boolean test(Object interestPageModel) {
        String layer = this.layer;
        // Input that is not an InterestModel throws ClassCastException, and a null layer on the
        // model throws NullPointerException.
        InterestModel model = (InterestModel) interestPageModel;
        return model.getInLayer().equals(layer);
    }
}
