/*
 * Matches pages by the exact name of the layer or ad set they sit in, so a caller can filter or
 * count one layer's pages.
 */
package unnamed;

import com.lanvalin.adboost.Models.PagePlusInterestModel;

import java.util.function.Predicate;

/** True for a page placed in the given layer (or ad set). */
public final class PageLayerPredicate implements Predicate {
    public final String layerName;

    public PageLayerPredicate(String layerName) {
        this.layerName = layerName;
    }

    @Override
    public final boolean test(Object obj) {
        // equals is called on the page's layer, so a page with a null layer throws rather than
        // failing the test.
        return ((PagePlusInterestModel) obj).getInLayer().equals(this.layerName);
    }
}
