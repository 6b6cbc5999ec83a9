/*
 * Stateless comparator shared through INSTANCE. Both arguments are cast to KeywordModel, so other
 * element types throw ClassCastException.
 */
package unnamed;

import com.lanvalin.adboost.Fragments.AnalyticsFragment;
import com.lanvalin.adboost.Models.KeywordModel;

import java.util.Comparator;

/** Sorts KeywordModel by unique clicks descending (AnalyticsFragment's sort button). */
public final class UniqueClicksComparator implements Comparator {
    public static final UniqueClicksComparator INSTANCE = new UniqueClicksComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        KeywordModel keywordModel = (KeywordModel) obj;
        KeywordModel keywordModel2 = (KeywordModel) obj2;
        int i = AnalyticsFragment.DEFAULT_INDEX;
        // The operands are reversed for descending order. For unique clicks 3 and 10,
        // Double.compare(10, 3) is 1, so 10 sorts before 3.
        return Double.compare(keywordModel2.getUnique_clicks(), keywordModel.getUnique_clicks());
    }
}
